/*
 * Binds the order details page. Eight variables come in through setVariable or the typed setters.
 * Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings then copies only the values whose bits are set into this layout's views and into
 * four included bindings: pay, refund, renewal and the retry error part. The refund flag and the
 * order's renewal test together choose which one of the three info parts is visible. Two click
 * listeners call the fragment held at click time to copy the order or retry it.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

/**
 * The order details page: order number, state, the payment, refund or renewal part, the refund log and retry.
 */
public class TransitFragmentOrderDetailsBindingImpl extends TransitFragmentOrderDetailsBinding implements com.elterix.transit.ui.generated.callback.OnClickListener.Listener {

    /**
     * Four included layouts hang under the root in slot 0, at binding slots 1, 2, 3 and 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 here must equal the slot count given to mapBindings in the public constructor.
        // The slot numbers must also match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"transit_include_order_details_pay_info", "transit_include_order_details_refund_info", "transit_include_order_details_renewal_info", "transit_include_error_service_retry"},
            new int[] {1, 2, 3, 5},
            new int[] {R.layout.transit_include_order_details_pay_info, R.layout.transit_include_order_details_refund_info, R.layout.transit_include_order_details_renewal_info, R.layout.transit_include_error_service_retry});
        // Views that have ids but no bound expression get slots 4 and 6 to 11. Slots 0 and 12 are
        // not listed here; they are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivState, 4);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.tvAmount, 7);
        sViewsWithIds.put(R.id.tvCopy, 8);
        sViewsWithIds.put(R.id.tvNoHint, 9);
        sViewsWithIds.put(R.id.tvRefundTitle, 10);
        sViewsWithIds.put(R.id.tvRetry, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvOrderStatus;
    /**
     * Listener for tvCopy; it reaches _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener for tvRetry; it reaches _internalCallbackOnClick with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Walks the view tree once through mapBindings into a 13-slot array, then hands that array to
     * the private constructor, which casts each slot.
     */
    public TransitFragmentOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TransitFragmentOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments passed to the parent constructor must follow the slot numbers
        // from the static block; a wrong slot can raise a ClassCastException or bind the wrong
        // view.
        super(bindingComponent, root, 0
            , (com.elterix.transit.ui.databinding.TransitIncludeOrderDetailsPayInfoBinding) bindings[1]
            , (com.elterix.transit.ui.databinding.TransitIncludeOrderDetailsRefundInfoBinding) bindings[2]
            , (com.elterix.transit.ui.databinding.TransitIncludeOrderDetailsRenewalInfoBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.elterix.transit.ui.databinding.TransitIncludeErrorServiceRetryBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[11]
            );
        // Links each included binding to this one as its container, so this binding's
        // executeBindings drives their rebinding.
        setContainedBinding(this.includePayInfo);
        setContainedBinding(this.includeRefundInfo);
        setContainedBinding(this.includeRenewalInfo);
        setContainedBinding(this.layoutServiceError);
        // Slots 0 and 12 are the only views with bound expressions that this class keeps itself;
        // their tags are nulled once they have been found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderStatus = (android.widget.TextView) bindings[12];
        this.tvOrderStatus.setTag(null);
        setRootTag(root);
        // Each listener holds this binding and a source id, and that id selects the case in
        // _internalCallbackOnClick.
        mCallback1 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 2);
        // Sets the initial bit, so the first pass installs the listeners and pushes every
        // variable, including any that were never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x100 rather than ORing them. That bit is in every mask
                // tested in executeBindings, so the next pass refreshes every view and listener.
                mDirtyFlags = 0x100L;
        }
        // The four includes are invalidated too, so their own views are rebuilt when
        // executeBindingsOn runs them.
        includePayInfo.invalidateAll();
        includeRefundInfo.invalidateAll();
        includeRenewalInfo.invalidateAll();
        layoutServiceError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending if this binding has dirty bits or any of the four includes does.
            // The first true answer returns at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePayInfo.hasPendingBindings()) {
            return true;
        }
        if (includeRefundInfo.hasPendingBindings()) {
            return true;
        }
        if (includeRenewalInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutServiceError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, which tells the caller the variable is not part of this
        // layout. A value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.order.OrderDetailsFragment) variable);
        }
        else if (BR.isRefund == variableId) {
            setIsRefund((java.lang.Boolean) variable);
        }
        else if (BR.isShowRetry == variableId) {
            setIsShowRetry((java.lang.Boolean) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.elterix.transit.model.Order) variable);
        }
        else if (BR.orderNo == variableId) {
            setOrderNo((java.lang.String) variable);
        }
        else if (BR.orderStatusDescribe == variableId) {
            setOrderStatusDescribe((java.lang.String) variable);
        }
        else if (BR.refundAmount == variableId) {
            setRefundAmount((java.lang.Integer) variable);
        }
        else if (BR.refundOrder == variableId) {
            setRefundOrder((com.elterix.transit.model.RefundOrderDetailsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, ORs its bit under the lock that executeBindings also takes,
     * notifies property observers and schedules a rebind. The fragment bit 0x1 is in no mask,
     * because mFragment is read only when a click arrives.
     */
    @Override
    public void setFragment(@Nullable com.elterix.transit.ui.order.OrderDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Bit 0x2 feeds only the visibility of the three info parts.
     */
    @Override
    public void setIsRefund(@Nullable java.lang.Boolean IsRefund) {
        this.mIsRefund = IsRefund;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isRefund);
        super.requestRebind();
    }

    @Override
    public void setIsShowRetry(@Nullable java.lang.Boolean IsShowRetry) {
        this.mIsShowRetry = IsShowRetry;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowRetry);
        super.requestRebind();
    }

    /**
     * Bit 0x8 feeds the visibility through isRenewalOrder and the order pushed to the pay and
     * renewal parts. The retry click also reads this field.
     */
    @Override
    public void setOrder(@Nullable com.elterix.transit.model.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void setOrderNo(@Nullable java.lang.String OrderNo) {
        this.mOrderNo = OrderNo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.orderNo);
        super.requestRebind();
    }

    @Override
    public void setOrderStatusDescribe(@Nullable java.lang.String OrderStatusDescribe) {
        this.mOrderStatusDescribe = OrderStatusDescribe;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.orderStatusDescribe);
        super.requestRebind();
    }

    /**
     * The amount and the refund order share the 0x1c0 mask, so setting either one pushes both to
     * the refund part.
     */
    @Override
    public void setRefundAmount(@Nullable java.lang.Integer RefundAmount) {
        this.mRefundAmount = RefundAmount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.refundAmount);
        super.requestRebind();
    }

    @Override
    public void setRefundOrder(@Nullable com.elterix.transit.model.RefundOrderDetailsInfo RefundOrder) {
        this.mRefundOrder = RefundOrder;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.refundOrder);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all four includes, which the super call does not reach.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePayInfo.setLifecycleOwner(lifecycleOwner);
        includeRefundInfo.setLifecycleOwner(lifecycleOwner);
        includeRenewalInfo.setLifecycleOwner(lifecycleOwner);
        layoutServiceError.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The super constructor was given zero local fields, so changes arrive only through the
     * setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A setter called during this pass sets a
            // fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All variables are copied into locals, so the whole pass works from one snapshot.
        com.elterix.transit.ui.order.OrderDetailsFragment fragment = mFragment;
        java.lang.Boolean isRefund = mIsRefund;
        java.lang.Boolean isShowRetry = mIsShowRetry;
        com.elterix.transit.model.Order order = mOrder;
        java.lang.String orderNo = mOrderNo;
        java.lang.String orderStatusDescribe = mOrderStatusDescribe;
        java.lang.Integer refundAmount = mRefundAmount;
        com.elterix.transit.model.RefundOrderDetailsInfo refundOrder = mRefundOrder;
        // safeUnbox turns a null isRefund into false, so an unset flag shows the pay or renewal
        // part.
        boolean refund = ViewDataBinding.safeUnbox(isRefund);
        // A null order counts as not being a renewal.
        boolean renewal = order != null && order.isRenewalOrder();
        if ((dirtyFlags & 0x100L) != 0) {
            this.tvCopy.setOnClickListener(mCallback1);
            this.tvRetry.setOnClickListener(mCallback2);
        }
        // Mask 0x10a is the initial bit plus isRefund and order. Exactly one part is visible:
        // refund true shows the refund part, refund false with a renewal order shows the renewal
        // part, and otherwise the pay part shows. For example, isRefund null with a renewal order
        // gives pay GONE, renewal VISIBLE and refund GONE.
        if ((dirtyFlags & 0x10aL) != 0) {
            this.includePayInfo.getRoot().setVisibility(!refund && !renewal ? View.VISIBLE : View.GONE);
            this.includeRenewalInfo.getRoot().setVisibility(!refund && renewal ? View.VISIBLE : View.GONE);
            this.includeRefundInfo.getRoot().setVisibility(refund ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // A null isShowRetry unboxes to false and hides the retry button.
            this.tvRetry.setVisibility(ViewDataBinding.safeUnbox(isShowRetry) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The refund part never gets the order; it takes the amount and refundOrder instead.
            this.includePayInfo.setOrder(order);
            this.includeRenewalInfo.setOrder(order);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.tvNoHint, orderNo);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderStatus, orderStatusDescribe);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.includeRefundInfo.setAmount(refundAmount);
            this.includeRefundInfo.setRefundOrder(refundOrder);
        }
        // The includes run after their variables are set above, so they bind the values of this
        // same pass.
        executeBindingsOn(includePayInfo);
        executeBindingsOn(includeRefundInfo);
        executeBindingsOn(includeRenewalInfo);
        executeBindingsOn(layoutServiceError);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match those given to mCallback1 and mCallback2. A null fragment makes
        // either click do nothing.
        switch(sourceId) {
            case 1: {
                com.elterix.transit.ui.order.OrderDetailsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.copy();
                }
                break;
            }
            case 2: {
                com.elterix.transit.ui.order.OrderDetailsFragment fragment = mFragment;
                if (fragment != null) {
                    // Passes mOrder as it stands at click time, which is null if no order was ever
                    // set.
                    fragment.retryOrder(mOrder);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 Fragment, 0x2 IsRefund, 0x4 IsShowRetry, 0x8 Order, 0x10 OrderNo, 0x20 OrderStatusDescribe, 0x40 RefundAmount, 0x80 RefundOrder, 0x100 null
    private long mDirtyFlags = 0xffffffffffffffffL;
}
