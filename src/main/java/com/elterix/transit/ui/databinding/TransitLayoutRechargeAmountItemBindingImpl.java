/*
 * Maps the recharge amount item's two views, the root and the money text, and passes them to the
 * base class. The layout has no expressions, so the bind pass only clears its single dirty bit,
 * 0x1, which invalidateAll sets. hasPendingBindings therefore reports true from construction until
 * the first bind runs.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.R;

public class TransitLayoutRechargeAmountItemBindingImpl extends TransitLayoutRechargeAmountItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the text view is found by id; the root in slot 0 is found by its tag.
        sViewsWithIds.put(R.id.tvMoney, 1);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public TransitLayoutRechargeAmountItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and tvMoney.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TransitLayoutRechargeAmountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself, from slot 0, becomes layoutMoney, so no separate root field is kept.
        super(bindingComponent, root, 0
            , (com.elterix.transit.ui.widget.roundview.RoundLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag through layoutMoney, because the two are the same view.
        this.layoutMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to evaluate, binding only marks the views as up to date.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
