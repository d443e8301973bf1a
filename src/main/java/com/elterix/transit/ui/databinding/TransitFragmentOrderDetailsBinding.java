/*
 * Declares the order-details screen's binding, which keeps final references to its views and four
 * included child bindings and eight bindable values: fragment, order, refund order, refund amount,
 * order number, status text and two flags. A subclass implements the abstract setters, and the
 * getters return the m-prefixed fields those setters write. The static inflate and bind methods
 * build an instance for the transit_fragment_order_details layout. The short overloads pass a null
 * binding component and forward to the deprecated ones, which call into ViewDataBinding.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.model.Order;
import com.elterix.transit.model.RefundOrderDetailsInfo;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.order.OrderDetailsFragment;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitFragmentOrderDetailsBinding extends ViewDataBinding {

    /**
     * Included child bindings are exposed as final fields, so a caller sets their variables
     * through these references.
     */
    @NonNull
    public final TransitIncludeOrderDetailsPayInfoBinding includePayInfo;

    @NonNull
    public final TransitIncludeOrderDetailsRefundInfoBinding includeRefundInfo;

    @NonNull
    public final TransitIncludeOrderDetailsRenewalInfoBinding includeRenewalInfo;

    @NonNull
    public final AppCompatImageView ivState;

    @NonNull
    public final TransitIncludeErrorServiceRetryBinding layoutServiceError;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvNoHint;

    @NonNull
    public final TextView tvRefundTitle;

    @NonNull
    public final RoundTextView tvRetry;

    /**
     * Bindable state is public so the implementing subclass can write it in its setters; reading
     * it through a getter does not trigger a rebind.
     */
    @Bindable
    public OrderDetailsFragment mFragment;

    /**
     * A boxed Boolean, so null is possible as well as true and false.
     */
    @Bindable
    public Boolean mIsRefund;

    @Bindable
    public Boolean mIsShowRetry;

    @Bindable
    public Order mOrder;

    @Bindable
    public String mOrderNo;

    @Bindable
    public String mOrderStatusDescribe;

    /**
     * A boxed Integer, so it may be null.
     */
    @Bindable
    public Integer mRefundAmount;

    @Bindable
    public RefundOrderDetailsInfo mRefundOrder;

    /**
     * _localFieldCount goes to ViewDataBinding, and every other argument is stored unchanged in
     * the matching final field.
     */
    public TransitFragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 TransitIncludeOrderDetailsPayInfoBinding includePayInfo,
                                                 TransitIncludeOrderDetailsRefundInfoBinding includeRefundInfo,
                                                 TransitIncludeOrderDetailsRenewalInfoBinding includeRenewalInfo,
                                                 AppCompatImageView ivState,
                                                 TransitIncludeErrorServiceRetryBinding layoutServiceError,
                                                 RecyclerView recyclerView,
                                                 TextView tvAmount,
                                                 TextView tvCopy,
                                                 TextView tvNoHint,
                                                 TextView tvRefundTitle,
                                                 RoundTextView tvRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includePayInfo = includePayInfo;
        this.includeRefundInfo = includeRefundInfo;
        this.includeRenewalInfo = includeRenewalInfo;
        this.ivState = ivState;
        this.layoutServiceError = layoutServiceError;
        this.recyclerView = recyclerView;
        this.tvAmount = tvAmount;
        this.tvCopy = tvCopy;
        this.tvNoHint = tvNoHint;
        this.tvRefundTitle = tvRefundTitle;
        this.tvRetry = tvRetry;
    }

    /**
     * Abstract; getFragment below returns only what the last call to this stored.
     */
    public abstract void setFragment(@Nullable OrderDetailsFragment Fragment);

    @Nullable
    public OrderDetailsFragment getFragment() {
        return mFragment;
    }

    public abstract void setIsRefund(@Nullable Boolean IsRefund);

    @Nullable
    public Boolean getIsRefund() {
        return mIsRefund;
    }

    public abstract void setIsShowRetry(@Nullable Boolean IsShowRetry);

    @Nullable
    public Boolean getIsShowRetry() {
        return mIsShowRetry;
    }

    public abstract void setOrder(@Nullable Order Order);

    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    public abstract void setOrderNo(@Nullable String OrderNo);

    @Nullable
    public String getOrderNo() {
        return mOrderNo;
    }

    public abstract void setOrderStatusDescribe(@Nullable String OrderStatusDescribe);

    @Nullable
    public String getOrderStatusDescribe() {
        return mOrderStatusDescribe;
    }

    public abstract void setRefundAmount(@Nullable Integer RefundAmount);

    @Nullable
    public Integer getRefundAmount() {
        return mRefundAmount;
    }

    public abstract void setRefundOrder(@Nullable RefundOrderDetailsInfo RefundOrder);

    @Nullable
    public RefundOrderDetailsInfo getRefundOrder() {
        return mRefundOrder;
    }

    @NonNull
    public static TransitFragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TransitFragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // inflate(inflater, null) resolves to the two-argument overload, so the view is built with
        // no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static TransitFragmentOrderDetailsBinding bind(@NonNull View view) {
        // bind(view, null) resolves to the deprecated overload with a null binding component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static TransitFragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates transit_fragment_order_details with no parent and without attaching it.
        return (TransitFragmentOrderDetailsBinding) ViewDataBinding.<TransitFragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.transit_fragment_order_details, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TransitFragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TransitFragmentOrderDetailsBinding) ViewDataBinding.<TransitFragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.transit_fragment_order_details, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @Nullable
    public static TransitFragmentOrderDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view against this layout id and casts the result to this type.
        return (TransitFragmentOrderDetailsBinding) bind(bindingComponent, view, R.layout.transit_fragment_order_details);
    }
}
