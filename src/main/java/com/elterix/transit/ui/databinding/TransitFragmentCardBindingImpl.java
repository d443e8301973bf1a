/*
 * Concrete binding for the card screen. It maps the inflated view tree into the parent's fields,
 * pushes the title and a back-click listener into the included title binding, and tracks pending
 * work in a bit mask. Setters and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the mask under a lock and updates only what the set bits
 * call for, then runs the included binding. A whole-object change reported by the title binding
 * reaches this one through onFieldChange.
 */
package com.elterix.transit.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.card.CardFragment;

public class TransitFragmentCardBindingImpl extends TransitFragmentCardBinding implements com.elterix.transit.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the array that mapBindings fills: slot 0 is the root, slot 1 is the included
        // title, and slots 2 to 21 are the views with ids below, 22 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Registers the transit_include_title layout as included inside the view at index 0, with
        // its binding stored at index 1.
        sIncludes.setIncludes(0, 
            new String[] {"transit_include_title"},
            new int[] {1},
            new int[] {com.elterix.transit.ui.R.layout.transit_include_title});
        // Maps each view id to its slot in the bindings array. The private constructor reads the
        // same slots back by index, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elterix.transit.ui.R.id.layoutLoading, 2);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.ivLoading, 3);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.layoutError, 4);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.tvError, 5);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.layoutNotify, 6);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.tvNotify, 7);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.swipeRefreshLayout, 8);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.ivCard, 9);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.layoutCardError, 10);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.tvBalanceHint, 11);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.tvBalance, 12);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.tvRecharge, 13);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.layoutSpecialCardInfo, 14);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.ivCardSubIcon, 15);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.tvCardSubType, 16);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.tvCardValidity, 17);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.layoutFunction, 18);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.recyclerView, 19);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.pagerIndicatorView, 20);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.bannerView, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public TransitFragmentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private TransitFragmentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Local field 0 is includeTitle, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.elterix.transit.ui.widget.banner.BannerView) bindings[21]
            , (com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.elterix.transit.ui.widget.roundview.RoundLinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (com.elterix.transit.ui.widget.page.PagerIndicatorView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.elterix.transit.ui.widget.page.PageSwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[13]
            );
        // Marks includeTitle as contained in this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag once the root is mapped; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-invalidation bit set, so the first executeBindings sets both the
        // click listener and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone is enough because it falls inside both
                // masks that executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full rebind refreshes it as well.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.CardFragment) variable);
        }
        else if (BR.cardViewModel == variableId) {
            setCardViewModel((com.elterix.transit.ui.card.CardViewModel) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardViewModel(@Nullable com.elterix.transit.ui.card.CardViewModel CardViewModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.mCardViewModel = CardViewModel;
    }
    @Override
    public void setFragment(@Nullable com.elterix.transit.ui.card.CardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 marks the fragment. executeBindings tests no mask containing 0x2, because
            // the click handler reads mFragment at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x8 marks the title, and the 0x18 test in executeBindings picks it up.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.elterix.transit.ui.databinding.TransitIncludeTitleBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and reports the change as handled; any
        // other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings observe under it.
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask in one locked step means that a setter called during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mTitle is read after the mask is cleared. A title set at this moment is used now and
        // pushed again on the next pass.
        java.lang.String title = mTitle;

        // The listener object never changes, so it is set only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.includeTitle.setFinish(mCallback10);
        }
        // 0x18 covers both 0x10 and 0x8. For example, after setTitle alone the mask is 0x8, and
        // 0x8 & 0x18 is 0x8, so the title is pushed while the 0x10 test fails and the listener
        // stays as it is.
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeTitle.setTitle(title);
        }
        // Runs the included binding's pending work now, so its views match this pass.
        executeBindingsOn(includeTitle);
    }

    // Click on the title's finish button goes back
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // mFragment is read at click time, so the most recently set fragment is used; with none
        // set, the click does nothing. sourceId is not checked because only one callback exists
        // here.
        CardFragment fragment = mFragment;
        if (fragment != null) {
            fragment.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
