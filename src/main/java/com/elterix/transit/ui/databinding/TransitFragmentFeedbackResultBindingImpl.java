/*
 * Builds the feedback result screen and keeps its toolbar title bound. It maps the root
 * ConstraintLayout, an included toolbar binding and three views found by id into fields, then sets
 * the toolbar title from the string resource transit_sdk_label_feedback. Pending work is tracked
 * in the mDirtyFlags bitmask. Bit 0x1 records a whole change reported by the toolbar, and bit 0x2
 * records a full invalidation. Invalidation, pending checks and the lifecycle owner are all passed
 * on to the toolbar binding, so both refresh together.
 */
package com.elterix.transit.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

public class TransitFragmentFeedbackResultBindingImpl extends TransitFragmentFeedbackResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root is 0, and slot 0 includes the toolbar layout into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"transit_layout_transit_toolbar"},
            new int[] {1},
            new int[] {com.elterix.transit.ui.R.layout.transit_layout_transit_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids fill slots 2 to 4. The private constructor reads these exact indexes back
        // out of the bindings array.
        sViewsWithIds.put(com.elterix.transit.ui.R.id.resultLabel, 2);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.tipLabel, 3);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.btnConfirm, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TransitFragmentFeedbackResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a five-element array ordered by
        // the slot numbers declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransitFragmentFeedbackResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 makes the toolbar binding observed field 0, which is the case
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registering the toolbar as a contained binding is what lets its changes arrive in
        // onFieldChange.
        setContainedBinding(this.includeActionBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the toolbar title is set even if no variable is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Any pending 0x1 bit is replaced by 0x2,
                // and 0x2 is the bit that executeBindings tests before setting the title.
                mDirtyFlags = 0x2L;
        }
        includeActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and true is returned for every variable id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeActionBar((com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeActionBar(TransitLayoutTransitToolbarBinding IncludeActionBar, int fieldId) {
        // Only a whole-object change marks bit 0x1. Any other field id returns false, and no
        // rebind is requested.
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
        // Copying and clearing under the lock means a flag set by another thread while binding
        // runs survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x2, so the title is set. A toolbar-only change leaves
        // 0x1, which skips the title but still reaches executeBindingsOn.
        if ((dirtyFlags & 0x2L) != 0) {
            includeActionBar.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_feedback));
        }
        // Runs the toolbar's own pending bindings after its title was set, so the new title shows
        // in the same pass.
        executeBindingsOn(includeActionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
