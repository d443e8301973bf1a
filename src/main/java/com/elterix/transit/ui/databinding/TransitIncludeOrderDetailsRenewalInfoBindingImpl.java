/*
 * Shows an order's formatted time in the renewal-info layout. setOrder stores the order and sets
 * bit 0x1, and invalidateAll sets 0x2. executeBindings snapshots and clears the bits; when either
 * bit is set, it writes Utils.formatOrderDetailsDate(order.time) into the tagged TextView. The
 * constructor maps a three-slot view array and requests the first full bind.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.model.Order;
import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;

public class TransitIncludeOrderDetailsRenewalInfoBindingImpl extends TransitIncludeOrderDetailsRenewalInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id goes in slot 2; slot 0 is the root and slot 1 the tagged time
        // view.
        sViewsWithIds.put(R.id.tvCreateDate, 2);
    }
    @NonNull
    private final TextView tvTime;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    public TransitIncludeOrderDetailsRenewalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TransitIncludeOrderDetailsRenewalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-rebind bit, which the 0x3 mask in
                // executeBindings accepts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.order is handled; other ids return false, and a non-Order value fails the cast.
        if (BR.order == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable Order Order) {
        // The order is stored before the dirty bit is set, so the scheduled pass reads this order.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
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
            // Copying and clearing under the lock keeps any bits set by a concurrent setOrder for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = mOrder;
        java.lang.String javaLangStringOrderTime = null;
        String tvTimeTvTimeCharSequence0 = null;


        if ((dirtyFlags & 0x3L) != 0) {

                // With a null order the time stays null, and that null is still passed to the
                // formatter.
                if (order != null) {
                    // read order.time
                    javaLangStringOrderTime = order.getTime();
                }

                // read Utils.formatOrderDetailsDate(order.time)
                tvTimeTvTimeCharSequence0 = Utils.formatOrderDetailsDate(javaLangStringOrderTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, tvTimeTvTimeCharSequence0);
        }
    }
}
