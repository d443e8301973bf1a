/*
 * Binds the feedback-list layout, whose only expression is the included toolbar's title. The
 * constructor maps four slots, invalidateAll sets bit 0x2, and the next executeBindings pass
 * applies the title before running the toolbar's own bindings. Bit 0x1 tracks changes reported by
 * the included toolbar and leads only to that trailing toolbar pass.
 */
package com.elterix.transit.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

/**
 * Concrete list-screen binding. It fills the parent's three view fields and applies the toolbar
 * title.
 */
public class TransitFragmentFeedbackListBindingImpl extends TransitFragmentFeedbackListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots: 0 is the root, 1 the included toolbar, 2 the swipe-refresh layout and 3 the
        // recycler view. The private constructor relies on exactly these positions.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"transit_layout_transit_toolbar"},
            new int[] {1},
            new int[] {com.elterix.transit.ui.R.layout.transit_layout_transit_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The swipe-refresh layout and recycler view are found by resource id and placed in slots
        // 2 and 3.
        sViewsWithIds.put(com.elterix.transit.ui.R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TransitFragmentFeedbackListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the four-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TransitFragmentFeedbackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the included toolbar binding at id 0, which is the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Links the included toolbar binding to this one as its container, so the two are rebound
        // together.
        setContainedBinding(this.includeActionBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass after all fields are set, because invalidateAll uses
        // includeActionBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings checks before setting the title, so every
                // full invalidation re-applies it.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so its pass at the end of executeBindings rebinds
        // everything.
        includeActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set here or while the included toolbar has
            // work of its own.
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
        // Accepts any id and returns true without storing anything; executeBindings reads no
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar binding the same lifecycle owner as this one.
        includeActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is routed. Any other id returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeActionBar((com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeActionBar(com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding IncludeActionBar, int fieldId) {
        // Only BR._all sets 0x1. That bit never triggers the title step, which checks 0x2.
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
            // Takes and clears the bits under the lock, so a change that arrives during the pass
            // schedules a new one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Looks up the title string only on a full invalidation. For example, flags of 0x1 alone
        // skip this step and go straight to the toolbar pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.includeActionBar.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_feedback_list));
        }
        // Runs the toolbar's pending bindings after its title has been set, so both land in the
        // same pass.
        executeBindingsOn(includeActionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeActionBar
        flag 1 (0x2L): toolbar title
    flag mapping end*/
}
