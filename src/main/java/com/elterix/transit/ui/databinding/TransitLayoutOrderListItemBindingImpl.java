/*
 * Fills the order list item from an Order. setOrder stores the order and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; either one schedules executeBindings. executeBindings reads the
 * order's time and name into the date and title text views. mDirtyFlags, guarded by the object's
 * lock, is the only state shared between the setter and the bind pass. The amount, description and
 * retry views are located, but this class gives them no values.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

public class TransitLayoutOrderListItemBindingImpl extends TransitLayoutOrderListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no bound expression to slots 3 to 5. Slots 1 and 2, the title
        // and the date, are found through their binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOrderAmount, 3);
        sViewsWithIds.put(R.id.tvOrderDescribe, 4);
        sViewsWithIds.put(R.id.tvRetry, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public TransitLayoutOrderListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five child views, with 5 as the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TransitLayoutOrderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: amount, date, description, title,
        // retry. That is why the slots run 3, 2, 4, 1, 5 and must stay in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears tags only on the views found by tag, that is the root, the date and the title.
        this.tvOrderDate.setTag(null);
        this.tvOrderTitle.setTag(null);
        setRootTag(root);
        // Sets the refresh bit so the first bind runs even if setOrder is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a bind is pending, including the -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the order variable is accepted; any other id reports false.
        if (BR.order == variableId) {
            setOrder((com.elterix.transit.model.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(com.elterix.transit.model.Order Order) {
        // Stores the order before marking it dirty, so the bind pass requested below reads the new
        // value.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so changes made inside an Order after setOrder show
        // only after setOrder or invalidateAll runs again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change arriving during the bind sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderTime = null;
        com.elterix.transit.model.Order order = mOrder;
        java.lang.String orderOrderName = null;

        // The mask 0x3 covers both the order bit and the refresh bit. For example, 0x2 from
        // invalidateAll passes just as 0x1 from setOrder does.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves both strings null, and those nulls are still written to the
                // views below.
                if (order != null) {
                    // read order.time
                    orderTime = order.getTime();
                    // read order.orderName
                    orderOrderName = order.getOrderName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvOrderDate, orderTime);
            TextViewBindingAdapter.setText(this.tvOrderTitle, orderOrderName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
