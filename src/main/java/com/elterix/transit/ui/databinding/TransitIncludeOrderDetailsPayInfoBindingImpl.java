/*
 * Binds an Order to the pay-info block of an order-details screen. The constructor maps the
 * inflated view tree into an index array, keeps the tagged value TextViews and schedules a first
 * bind. setOrder or setVariable stores the order and sets a dirty bit. executeBindings later
 * snapshots and clears the bits, reads the order's amounts, time, channel and issue-card flag,
 * formats them through Utils and writes them into the views. mDirtyFlags is the state shared
 * between the setters and the binding pass, and it is guarded by locking on this.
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

public class TransitIncludeOrderDetailsPayInfoBindingImpl extends TransitIncludeOrderDetailsPayInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by these ids land in slots 8 to 12 of the binding array. Slots 0 to 7 hold
        // the root and the tagged views, so the array built in the constructor has 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCreateDate, 8);
        sViewsWithIds.put(R.id.tvRechargeAmount, 9);
        sViewsWithIds.put(R.id.tvDiscountAmount, 10);
        sViewsWithIds.put(R.id.tvActualPayment, 11);
        sViewsWithIds.put(R.id.tvPayChannel, 12);
    }
    @NonNull
    private final TextView tvRechargeAmountValue;
    @NonNull
    private final TextView tvIssueCardAmountValue;
    @NonNull
    private final TextView tvDiscountAmountValue;
    @NonNull
    private final TextView tvActualPaymentValue;
    @NonNull
    private final TextView tvPayChannelValue;
    @NonNull
    private final TextView tvTime;
    /**
     * Dirty bits: 0x1 means the order changed and 0x2 means everything must rebind;
     * executeBindings tests the pair with mask 0x3. Starting at -1 sets every bit, until the
     * constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    public TransitIncludeOrderDetailsPayInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 13-slot array, placing each view by its binding tag
        // or by the id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TransitIncludeOrderDetailsPayInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the id-mapped views from slots 8 to 12 plus the tagged view at
        // slot 3, with zero observed local fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        // Each binding tag is cleared once its view has been looked up, and setRootTag then ties
        // this binding to the root view.
        this.tvServiceCharge.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvActualPaymentValue = (TextView) bindings[6];
        this.tvActualPaymentValue.setTag(null);
        this.tvDiscountAmountValue = (TextView) bindings[5];
        this.tvDiscountAmountValue.setTag(null);
        this.tvIssueCardAmountValue = (TextView) bindings[4];
        this.tvIssueCardAmountValue.setTag(null);
        this.tvPayChannelValue = (TextView) bindings[7];
        this.tvPayChannelValue.setTag(null);
        this.tvRechargeAmountValue = (TextView) bindings[2];
        this.tvRechargeAmountValue.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        // The constructor ends by marking all bindings dirty, so the first executeBindings fills
        // every view even if setOrder is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier bits with the single rebind-all
                // bit, which still passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit remains, that is after a setter or invalidateAll and
            // before executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.order is accepted; any other id returns false and leaves state unchanged.
        // Passing a non-Order value with BR.order throws ClassCastException from the cast.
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
        // The field is written before the dirty bit is set, so the next executeBindings reads this
        // order. notifyPropertyChanged then informs property listeners, and requestRebind
        // schedules the pass.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false because no observable fields are registered; the binding reacts only
        // to explicit setter calls.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter racing with this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = mOrder;
        int orderRechargeAmount = 0;
        String orderTime = null;
        int orderDiscountAmount = 0;
        String tvDiscountAmountValueTvDiscountAmountValueCharSequence38 = null;
        String tvActualPaymentValueTvActualPaymentValueCharSequence32 = null;
        String orderPaymentChannelName = null;
        String tvTimeTvTimeCharSequence14 = null;
        int orderIssueCardAmt = 0;
        String tvRechargeAmountValueTvRechargeAmountValueCharSequence16 = null;
        int orderAmount = 0;

        String orderIssueCardAmtValue8 = null;
        boolean orderIsIssueCardOrderValue = false;
        int orderIsIssueCardOrderViewVISIBLEViewGONE = 0;
        String javaLangStringOrderIssueCardAmtValue9 = null;
        String javaLangStringOrderDiscountAmountValue = null;
        String javaLangStringOrderRechargeAmountValue = null;
        String javaLangStringOrderAmountValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null order every number stays 0, the time and channel stay null and the
                // issue-card flag stays false. The formatting below still runs on those defaults.
                if (order != null) {
                    // read order.issueCardAmt
                    orderIssueCardAmt = order.getIssueCardAmt();
                    // read order.time
                    orderTime = order.getTime();
                    // read order.discountAmount
                    orderDiscountAmount = order.getDiscountAmount();
                    // read order.rechargeAmount
                    orderRechargeAmount = order.getRechargeAmount();
                    // read order.amount
                    orderAmount = order.getAmount();
                    // read order.isIssueCardOrder()
                    orderIsIssueCardOrderValue = order.isIssueCardOrder();
                    // read order.paymentChannelName
                    orderPaymentChannelName = order.getPaymentChannelName();
                }
            // Amounts go through Utils.formatPointToYuan and the time goes through
            // Utils.formatOrderDetailsDate. Each amount gets a ￥ prefix, and the discount gets -￥,
            // so a discount whose formatted text is X shows as -￥X.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderIsIssueCardOrderValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read Utils.formatPointToYuan(order.issueCardAmt)
                orderIssueCardAmtValue8 = Utils.formatPointToYuan(orderIssueCardAmt);
                // read Utils.formatOrderDetailsDate(order.time)
                tvTimeTvTimeCharSequence14 = Utils.formatOrderDetailsDate(orderTime);
                // read Utils.formatPointToYuan(order.discountAmount)
                tvDiscountAmountValueTvDiscountAmountValueCharSequence38 = Utils.formatPointToYuan(orderDiscountAmount);
                // read Utils.formatPointToYuan(order.rechargeAmount)
                tvRechargeAmountValueTvRechargeAmountValueCharSequence16 = Utils.formatPointToYuan(orderRechargeAmount);
                // read Utils.formatPointToYuan(order.amount)
                tvActualPaymentValueTvActualPaymentValueCharSequence32 = Utils.formatPointToYuan(orderAmount);

            // read order.isIssueCardOrder() ? View.VISIBLE : View.GONE
            orderIsIssueCardOrderViewVISIBLEViewGONE = ((orderIsIssueCardOrderValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read "￥" + Utils.formatPointToYuan(order.issueCardAmt)
            javaLangStringOrderIssueCardAmtValue9 = "￥" + orderIssueCardAmtValue8;
            // read "-￥" + Utils.formatPointToYuan(order.discountAmount)
            javaLangStringOrderDiscountAmountValue = "-￥" + tvDiscountAmountValueTvDiscountAmountValueCharSequence38;
            // read "￥" + Utils.formatPointToYuan(order.rechargeAmount)
            javaLangStringOrderRechargeAmountValue = "￥" + tvRechargeAmountValueTvRechargeAmountValueCharSequence16;
            // read "￥" + Utils.formatPointToYuan(order.amount)
            javaLangStringOrderAmountValue = "￥" + tvActualPaymentValueTvActualPaymentValueCharSequence32;

        }
        // Views are written only when the order changed or a full rebind was requested. The
        // channel name is set unformatted and may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvActualPaymentValue, javaLangStringOrderAmountValue);
            TextViewBindingAdapter.setText(this.tvDiscountAmountValue, javaLangStringOrderDiscountAmountValue);
            TextViewBindingAdapter.setText(this.tvIssueCardAmountValue, javaLangStringOrderIssueCardAmtValue9);
            // For example, an order whose isIssueCardOrder() is true makes both the issue-card
            // amount view and the slot-3 view VISIBLE. A false flag, or a null order, makes both
            // GONE, so they take no layout space.
            this.tvIssueCardAmountValue.setVisibility(orderIsIssueCardOrderViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvPayChannelValue, orderPaymentChannelName);
            TextViewBindingAdapter.setText(this.tvRechargeAmountValue, javaLangStringOrderRechargeAmountValue);
            TextViewBindingAdapter.setText(this.tvTime, tvTimeTvTimeCharSequence14);
            this.tvServiceCharge.setVisibility(orderIsIssueCardOrderViewVISIBLEViewGONE);
        }
    }
}
