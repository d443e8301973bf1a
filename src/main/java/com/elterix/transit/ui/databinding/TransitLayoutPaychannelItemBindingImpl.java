/*
 * Supplies only the view references for the payment channel item layout. The constructor finds all
 * eight views through sViewsWithIds and the root tag and passes seven of them to the base class.
 * The bind pass only clears the dirty flag, because the layout holds no expressions. Its one dirty
 * bit, 0x1, is set by invalidateAll and cleared by executeBindings, so hasPendingBindings reports
 * true between the two.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.R;

public class TransitLayoutPaychannelItemBindingImpl extends TransitLayoutPaychannelItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every child view is found by id, at slots 1 to 7; only the root in slot 0 is found by
        // its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payIcon, 1);
        sViewsWithIds.put(R.id.payLabel, 2);
        sViewsWithIds.put(R.id.suffixIcon1, 3);
        sViewsWithIds.put(R.id.suffixIcon2, 4);
        sViewsWithIds.put(R.id.isSelect, 5);
        sViewsWithIds.put(R.id.layoutPreferential, 6);
        sViewsWithIds.put(R.id.discountLabel, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public TransitLayoutPaychannelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus seven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TransitLayoutPaychannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical field order, which is why the
        // slots run 7, 5, 6, 1, 2, 3, 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.elterix.transit.ui.widget.roundview.RoundLinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting bit 0x1 marks the initial bind as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here; this layout has no variable bit.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, binding just clears the flag. hasPendingBindings then
        // returns false until invalidateAll runs again.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
