/*
 * Concrete binding for the card renewal dialog. The constructor gathers the layout's seven views
 * into an array through mapBindings, hands them to the base class and creates one click callback
 * that reports back to this object. A rebind is requested at construction, and executeBindings
 * then attaches that callback to the confirm button when the full-rebind bit is set. On a click,
 * _internalCallbackOnClick reads the current fragment and dismisses it if one is set, so a later
 * fragment change needs no new listener. Dirty bits are read and written only while synchronized
 * on this.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.generated.callback.OnClickListener;

public class TransitFragmentDialogCardRenewalBindingImpl extends TransitFragmentDialogCardRenewalBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 (the root and the confirm
        // button) are absent here because the library locates those views through the layout's
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutLoading, 2);
        sViewsWithIds.put(R.id.ivLoading, 3);
        sViewsWithIds.put(R.id.layoutSuccess, 4);
        sViewsWithIds.put(R.id.ivSuccess, 5);
        sViewsWithIds.put(R.id.tvPeriod, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public TransitFragmentDialogCardRenewalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the array length, giving slots 0 to 6, the highest index read in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TransitFragmentDialogCardRenewalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Frees the view tags that held the binding markers now that these views are mapped to
        // fields.
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Assigning it, rather than OR-ing, also replaces the
                // starting value of -1, so the first pass sees only this bit.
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
        // Only the fragment variable is known here. Any other id leaves the binding unchanged and
        // returns false.
        if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.dialog.CardRenewalDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.elterix.transit.ui.card.dialog.CardRenewalDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x1 marks the fragment as changed. executeBindings never tests this bit, because the
            // click callback reads mFragment at the moment it fires.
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
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full rebind. For example, after setFragment alone
        // dirtyFlags is 0x1, 0x1 & 0x2 is 0, and this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvConfirm.setOnClickListener(mCallback24);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.elterix.transit.ui.card.dialog.CardRenewalDialogFragment Fragment = mFragment;
        // fragment != null
        boolean FragmentJavaLangObjectNull = false;



        // A click before setFragment, or after the fragment was set to null, does nothing.
        FragmentJavaLangObjectNull = (Fragment) != (null);
        if (FragmentJavaLangObjectNull) {



            Fragment.dismiss();
        }
    }
    // Instance Bindings

    private final android.view.View.OnClickListener mCallback24;
    // dirty flag
    private long mDirtyFlags = -1L;

}
// flag mapping
//   flag 0 (0x1L): fragment
//   flag 1 (0x2L): null
// end
