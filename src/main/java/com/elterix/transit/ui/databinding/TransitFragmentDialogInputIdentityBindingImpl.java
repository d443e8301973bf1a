/*
 * Concrete binding for the identity input dialog. The constructor creates two click callbacks,
 * with source ids 1 and 2, and executeBindings attaches them on a full rebind: one to the unnamed
 * view in slot 1 and one to the confirm button. Both report to _internalCallbackOnClick, which
 * reads the current fragment and dismisses it for id 1 or calls its submit for id 2. Setting the
 * fragment sets a dirty bit and requests a rebind, but because the listeners read the fragment at
 * click time, they are never reattached for it.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.generated.callback.OnClickListener;

public class TransitFragmentDialogInputIdentityBindingImpl extends TransitFragmentDialogInputIdentityBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids for slots 3 to 6. Slots 0, 1 and 2 carry binding expressions and are found through
        // layout tags instead.
        sViewsWithIds.put(R.id.ivSecure, 3);
        sViewsWithIds.put(R.id.tvSecure, 4);
        sViewsWithIds.put(R.id.etName, 5);
        sViewsWithIds.put(R.id.etId, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * This view has no id, so it is reachable only through this private field. It receives the
     * dismiss callback.
     */
    private final com.elterix.transit.ui.widget.roundview.RoundTextView mboundView1;

    public TransitFragmentDialogInputIdentityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TransitFragmentDialogInputIdentityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: id from slot 6, name from slot 5, icon from
        // slot 3, confirm from slot 2 and secure text from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 1);
        // Source id 2 selects the submit branch.
        mCallback8 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and assigning it also replaces the starting value of
                // -1.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the fragment variable is recognized. Other ids return false.
        if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.dialog.InputIdentityDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.elterix.transit.ui.card.dialog.InputIdentityDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings does not test 0x1, because the callbacks fetch mFragment when
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes made during this pass set new bits for the next
            // one.
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. After setFragment alone dirtyFlags is 0x1
        // and this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback7);
            this.tvConfirm.setOnClickListener(mCallback8);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.elterix.transit.ui.card.dialog.InputIdentityDialogFragment fragment = mFragment;



        // The id comes from the callback that fired. An id other than 1 or 2 falls through without
        // doing anything.
        switch(sourceId) {
            case 1: {

                // A click on the slot-1 view with no fragment set is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.dismiss();
                }
                break;
            }
            case 2: {

                // With no fragment set, a confirm click does nothing and submit is not called.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.submit();
                }
                break;
            }
        }
    }
    // Instance Bindings
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    // dirty flag
    private long mDirtyFlags = -1L;

}
// flag mapping
//   flag 0 (0x1L): fragment
//   flag 1 (0x2L): null
// end
