/*
 * Binds the card-result layout: a title text, a description text, a complete button and an
 * included title bar, driven by four variables. Each setter stores its value, sets its own dirty
 * bit and requests a rebind, while invalidateAll sets only the constant bit 0x20. executeBindings
 * takes a snapshot of the bits and updates a view when either its variable's bit or 0x20 is set.
 * It attaches the two click listeners only on 0x20 and lets the included title binding run on
 * every pass. Clicks arrive in _internalCallbackOnClick by source id: 1 calls the fragment's
 * onBackPressed and 2 calls its complete, each only when a fragment is set.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

public class TransitFragmentCardResultBindingImpl extends TransitFragmentCardResultBinding implements com.elterix.transit.ui.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots are used. Slot 0 is the root; slots 1 to 3 are tagged views without ids (a
        // TextView, tvResultDescribe and tvComplete); slot 4 is the included title binding; slots
        // 5 to 11 are the views with ids registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"transit_include_title"},
            new int[] {4},
            new int[] {com.elterix.transit.ui.R.layout.transit_include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutCard, 5);
        sViewsWithIds.put(R.id.ivCard, 6);
        sViewsWithIds.put(R.id.layoutCardError, 7);
        sViewsWithIds.put(R.id.llSuccess, 8);
        sViewsWithIds.put(R.id.ivResult, 9);
        sViewsWithIds.put(R.id.tvBalance, 10);
        sViewsWithIds.put(R.id.bannerView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public TransitFragmentCardResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TransitFragmentCardResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the included title binding is watched as local field 0,
        // which is the case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.elterix.transit.ui.widget.banner.BannerView) bindings[11]
            , (com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.elterix.transit.ui.widget.roundview.RoundLinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the included binding as a child, so its rebind requests and pending state go
        // through this binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags that mapBindings used to locate the bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvComplete.setTag(null);
        this.tvResultDescribe.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the branch in _internalCallbackOnClick: 1 for the title bar's
        // finish control, 2 for tvComplete.
        mCallback2 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the constant bit 0x20 is set. Every mask tested in executeBindings includes
                // it, so the next pass refreshes all views.
                mDirtyFlags = 0x20L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is queried only when this binding has no dirty bits.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.CardResultsFragment) variable);
        }
        else if (BR.resultTitle == variableId) {
            setResultTitle((java.lang.String) variable);
        }
        else if (BR.resultDescribe == variableId) {
            setResultDescribe((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // An unknown id leaves all variables unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.elterix.transit.ui.card.CardResultsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No view update depends on bit 0x2; both click handlers read mFragment at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setResultTitle(@Nullable java.lang.String ResultTitle) {
        this.mResultTitle = ResultTitle;
        synchronized(this) {
            // Bit 0x4 is part of the 0x24 mask that refreshes the result title text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resultTitle);
        super.requestRebind();
    }
    @Override
    public void setResultDescribe(@Nullable java.lang.String ResultDescribe) {
        this.mResultDescribe = ResultDescribe;
        synchronized(this) {
            // Bit 0x8 is part of the 0x28 mask that refreshes tvResultDescribe.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resultDescribe);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x10 is part of the 0x30 mask that passes the title to the included binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.elterix.transit.ui.databinding.TransitIncludeTitleBinding IncludeTitle, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0x1 and returns true. A change to a
        // single property of the included binding returns false and is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // The variables are read once into locals just after the flags are taken, and each update
        // below uses those values.
        java.lang.String resultTitle = mResultTitle;
        java.lang.String resultDescribe = mResultDescribe;
        java.lang.String title = mTitle;

        // 0x24 is resultTitle (0x4) or the constant bit (0x20). For example, after setResultTitle
        // alone only 0x4 is set. Then 0x4 & 0x24 is nonzero, so the title text changes, while 0x4
        // & 0x28 is zero, so the description is left alone.
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, resultTitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.tvResultDescribe, resultDescribe);
        }
        // The listeners depend on no variable, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.includeTitle.setFinish(mCallback1);
            this.tvComplete.setOnClickListener(mCallback2);
        }
        // 0x30 is title (0x10) or the constant bit. This sets the include's variable before
        // executeBindingsOn runs its pass.
        if ((dirtyFlags & 0x30L) != 0) {

            this.includeTitle.setTitle(title);
        }
        // Runs on every pass whatever the bits, so the include applies any values just set on it.
        executeBindingsOn(includeTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.elterix.transit.ui.card.CardResultsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment.onBackPressed()
                com.elterix.transit.ui.BaseVBFragment fragmentOnBackPressed = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set, the back click is ignored.
                if (fragmentJavaLangObjectNull) {




                    fragmentOnBackPressed.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment.complete()
                com.elterix.transit.ui.card.CardResultsFragment fragmentComplete = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.elterix.transit.ui.card.CardResultsFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // Likewise, complete is called only when a fragment is present.
                if (fragmentJavaLangObjectNull) {




                    fragmentComplete.complete();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): fragment
        flag 2 (0x4L): resultTitle
        flag 3 (0x8L): resultDescribe
        flag 4 (0x10L): title
        flag 5 (0x20L): null
    flag mapping end*/
}
