/*
 * Binds the mine screen: an included title bar at slot 1 inside the root LinearLayout, and
 * layoutOrder found by id at slot 2. On the first pass, executeBindings gives the title bar a
 * title string and the click listener mCallback9. A click reaches _internalCallbackOnClick, which
 * calls onBackPressed on whichever MineFragment is held at that moment. setFragment only stores
 * the fragment and sets bit 0x1, while the title bar is written under the static bit 0x2. A
 * fragment set later is therefore picked up by the click path without rewriting any view.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

public class TransitFragmentMineBindingImpl extends TransitFragmentMineBinding implements com.elterix.transit.ui.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the title include at 1 directly inside the root, and
        // layoutOrder at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"transit_include_title"},
            new int[] {1},
            new int[] {R.layout.transit_include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutOrder, 2);
    }
    // views
    private final com.elterix.transit.ui.databinding.TransitIncludeTitleBinding mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;

    public TransitFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TransitFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) bindings[1];
        // Makes the title binding a child of this one, so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.mboundView0);
        // Slot 0 is the root LinearLayout, held separately because mboundView0 names the include.
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback9 is created, because the first pass hands that listener to the
        // title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, the single bit executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        // The title include is also marked stale so executeBindingsOn rebinds it.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title include can hold pending work even when this binding's bits are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.fragment is the only id accepted; other ids return false and leave mFragment
        // unchanged.
        if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.mine.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.elterix.transit.ui.mine.MineFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x1 is not checked in executeBindings. It only keeps hasPendingBindings true until
            // the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title include uses the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, every id returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is cleared under the same lock the setter uses, so a concurrent
            // setFragment keeps its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener and title are set together, once per invalidateAll, since neither
            // depends on the fragment.
            this.mboundView0.setFinish(mCallback9);
            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_mine));
        }
        // Runs the include's pending bindings after its listener and title were set above.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.elterix.transit.ui.mine.MineFragment fragment = mFragment;



        // The fragment is read into a local once, so the null check and the call use the same
        // object even if setFragment runs in between. With no fragment set, a click does nothing.
        // sourceId is not checked because mCallback9, with id 1, is the only callback.
        fragmentJavaLangObjectNull = (fragment != null);
        if (fragmentJavaLangObjectNull) {


            fragment.onBackPressed();
        }
    }
    // dirty flag: 0x1 fragment, 0x2 static values
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Root LinearLayout from slot 0; its tag is cleared in the constructor.
     */
    private final LinearLayout mboundView01;
}
