/*
 * Binds the call-phone dialog. setFragment stores the fragment and flags a rebind, and
 * executeBindings attaches a single click listener to mboundView1 on the first full pass. A click
 * arrives in _internalCallbackOnClick, which dismisses the fragment if one is set at that moment.
 * The PayChannel variable is only stored, and executeBindings never reads it.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.generated.callback.OnClickListener;

public class TransitFragmentDialogCallPhoneBindingImpl extends TransitFragmentDialogCallPhoneBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvPhoneNumber sits in slot 2 of the 3-slot array; slots 0 and 1 are the root and
        // mboundView1, found by tag.
        sViewsWithIds.put(R.id.tvPhoneNumber, 2);
    }
    /**
     * Bits: 0x2 fragment, 0x4 full invalidation; -1 keeps every bit set until invalidateAll
     * assigns 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback25;

    public TransitFragmentDialogCallPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TransitFragmentDialogCallPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings tests, so the listener is installed
                // only on this path.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, telling the caller that the value was not applied.
        if (BR.info == variableId) {
            setInfo((com.elterix.transit.ui.card.pay.PayChannel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.dialog.CallPhoneDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.elterix.transit.ui.card.dialog.CallPhoneDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // This bit causes a rebind but changes no view; the click handler reads mFragment
            // directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setInfo(com.elterix.transit.ui.card.pay.PayChannel Info) {
        // Unlike setFragment, no dirty bit, property notification or rebind follows.
        this.mInfo = Info;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so flags set during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.mboundView1.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.elterix.transit.ui.card.dialog.CallPhoneDialogFragment fragment = mFragment;



        // A click before setFragment, or after the fragment is cleared, is ignored instead of
        // throwing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.dismiss();
        }
    }
}
