/*
 * Concrete binding for the feedback category screen. It places the layout's views into its
 * parent's fields, registers the included toolbar binding as a child, and sets the toolbar title
 * from a string resource. A long of dirty flags, guarded by synchronizing on the instance, records
 * what must be rebound. invalidateAll sets bit 0x2, and onChangeIncludeActionBar sets bit 0x1 when
 * the toolbar reports a whole change. executeBindings reads and clears the flags, writes the title
 * when bit 0x2 is set, and then rebinds the toolbar.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

public class TransitFragmentFeedbackCategoryBindingImpl extends TransitFragmentFeedbackCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has nine slots: slot 0 is the root, slot 1 is the toolbar included
        // under the root, and slots 2 to 8 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"transit_layout_transit_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.transit_layout_transit_toolbar});
        // Maps each view id to its slot in the bindings array. For example, btnReportIssueCard
        // goes to slot 3, and the private constructor then passes it as the second button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewLabel, 2);
        sViewsWithIds.put(R.id.btnReportIssueCard, 3);
        sViewsWithIds.put(R.id.btnReportRecharge, 4);
        sViewsWithIds.put(R.id.btnReportDeleteCard, 5);
        sViewsWithIds.put(R.id.btnReportRefund, 6);
        sViewsWithIds.put(R.id.btnReportMaintenance, 7);
        sViewsWithIds.put(R.id.btnReportOther, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TransitFragmentFeedbackCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the nine-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TransitFragmentFeedbackCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed field, id 0, which is the toolbar binding
        // handled in onFieldChange. The arguments follow the parent constructor's order, not slot
        // order: slots 5, 3, 7, 8, 4, 6, then 1 and 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a contained binding of this one.
        setContainedBinding(this.includeActionBar);
        setRootTag(root);
        // Marks the title as dirty so the first binding pass writes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2, the title, is set here; bit 0x1 stays clear. The toolbar is
                // invalidated separately on its own binding.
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
        // Pending work in the toolbar also counts as pending here, because executeBindings rebinds
        // the toolbar.
        if (includeActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the toolbar binding, so both bindings observe with
        // one owner.
        includeActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the toolbar. Any other id reports no change.
                return onChangeIncludeActionBar((com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeActionBar(com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding IncludeActionBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other field id is ignored and
        // returns false.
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
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x2. With dirtyFlags 0x1 (a toolbar change only), 0x1 & 0x2
        // is 0, so the title is not rewritten.
        if ((dirtyFlags & 0x2L) != 0) {
            includeActionBar.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_feedback));
        }
        // This runs whatever the flags are, so the toolbar's own pending bindings are applied in
        // the same pass.
        executeBindingsOn(includeActionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeActionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
