/*
 * Binds the FAQ screen. It sets the included title bar's title to a string resource and its finish
 * action to a click callback that triggers the fragment's back press. The title binding is a child
 * tied to this one: invalidateAll, hasPendingBindings and setLifecycleOwner forward to it.
 * executeBindings ends on each run by executing its pending bindings. Changes from the child
 * return through onFieldChange as local field 0.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

public class TransitFragmentFaqBindingImpl extends TransitFragmentFaqBinding implements com.elterix.transit.ui.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 is the slot count, and the title layout included under the root (slot 0) is mapped
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"transit_include_title"}
            , new int[] {1}
            , new int[] {com.elterix.transit.ui.R.layout.transit_include_title});
        sViewsWithIds = new SparseIntArray();
        // The empty container, its text and the list take slots 2 to 4 by id.
        sViewsWithIds.put(R.id.layoutEmpty, 2);
        sViewsWithIds.put(R.id.tvEmpty, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback40;

    public TransitFragmentFaqBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransitFragmentFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the included title binding, as field 0.
        super(bindingComponent, root, 1
            , (com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Makes the title binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback40 exists, because the first pass hands it to the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the one bit executeBindings tests before setting the title and finish
                // action.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh reaches the title bar.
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
        // A dirty title bar counts as pending even when this binding's own flags are clear.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.FaqFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.elterix.transit.ui.card.FaqFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 only marks a pass as pending, since the click callback reads mFragment
            // directly when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the title binding observes with the same lifecycle owner.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included title binding registered at construction; any other id
                // returns false.
                return onChangeIncludeTitle((com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.elterix.transit.ui.databinding.TransitIncludeTitleBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; other field ids return false.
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
        // Title and finish action never change, so they are set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.includeTitle.setFinish(mCallback40);
            this.includeTitle.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_faq));
        }
        // Runs the child's pass on every call, after its variables are set above, so the title bar
        // picks them up in the same pass.
        executeBindingsOn(includeTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.elterix.transit.ui.card.FaqFragment fragment = mFragment;



        // With no fragment set, tapping finish does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
