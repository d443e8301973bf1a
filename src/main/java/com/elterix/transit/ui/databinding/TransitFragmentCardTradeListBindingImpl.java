/*
 * Binds the trade-list layout: a root LinearLayout holding an included title bar, an included
 * service-error retry layout, an empty-state layout and a RecyclerView. The constructor maps five
 * slots, registers both included bindings as children and calls invalidateAll. That call sets the
 * constant bit 0x8 and invalidates both children. On that bit, executeBindings gives the title bar
 * a back-click listener and the consumption-records title from resources, and it runs both
 * children's bindings on every pass. A click on the title bar reaches _internalCallbackOnClick,
 * which calls the fragment's onBackPressed when a fragment is set.
 */
package com.elterix.transit.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

public class TransitFragmentCardTradeListBindingImpl extends TransitFragmentCardTradeListBinding implements com.elterix.transit.ui.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots are used: 0 is the root, 1 the title include, 2 the error-retry include, 3
        // layoutEmpty and 4 recyclerView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"transit_include_title", "transit_include_error_service_retry"},
            new int[] {1, 2},
            new int[] {com.elterix.transit.ui.R.layout.transit_include_title, com.elterix.transit.ui.R.layout.transit_include_error_service_retry});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutEmpty, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public TransitFragmentCardTradeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransitFragmentCardTradeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched: 0 is layoutServiceError and 1 is includeTitle, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.elterix.transit.ui.databinding.TransitIncludeErrorServiceRetryBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        setContainedBinding(this.includeTitle);
        // Both includes become children, so their rebind requests and pending state go through
        // this binding.
        setContainedBinding(this.layoutServiceError);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the constant bit only; both children are
                // invalidated separately below.
                mDirtyFlags = 0x8L;
        }
        includeTitle.invalidateAll();
        layoutServiceError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only after this binding's own bits are clear, and either one
        // pending makes the whole binding pending.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutServiceError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.trade.CardTradeListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.elterix.transit.ui.card.trade.CardTradeListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is not in the 0x8 mask; the fragment is read when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed on to both includes as well as to this binding.
        layoutServiceError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutServiceError((com.elterix.transit.ui.databinding.TransitIncludeErrorServiceRetryBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutServiceError(com.elterix.transit.ui.databinding.TransitIncludeErrorServiceRetryBinding LayoutServiceError, int fieldId) {
        // A whole-binding change of the error include marks bit 0x1 and returns true; changes to
        // single properties return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.elterix.transit.ui.databinding.TransitIncludeTitleBinding IncludeTitle, int fieldId) {
        // Same rule for the title include, which marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock keeps setter calls made during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        // Only the constant bit triggers this block, so the listener and title are set once per
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.includeTitle.setFinish(mCallback5);
            this.includeTitle.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_consumption_records));
        }
        executeBindingsOn(includeTitle);
        // Runs after the title variables are set. The error include runs its own pass with no
        // values supplied here.
        executeBindingsOn(layoutServiceError);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment.onBackPressed()
        com.elterix.transit.ui.BaseVBFragment fragmentOnBackPressed = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.elterix.transit.ui.card.trade.CardTradeListFragment fragment = mFragment;



        // With no fragment set, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragmentOnBackPressed.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutServiceError
        flag 1 (0x2L): includeTitle
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
