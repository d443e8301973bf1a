/*
 * Declares the typed view handles and bindable variables for the refund-info layout, and offers
 * static factories that inflate or bind that layout. Callers get an instance through inflate or
 * bind, then pass an Integer amount and a RefundOrderDetailsInfo through the abstract setters. The
 * concrete subclass stores these in mAmount and mRefundOrder, which the getters return.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.model.RefundOrderDetailsInfo;

public abstract class TransitIncludeOrderDetailsRefundInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvRefundAmount;
    @NonNull
    public final TextView tvWithdrawDate;


    /**
     * Receives views the subclass has already located. _localFieldCount is passed to the base
     * class as the number of observable fields it tracks.
     */
    public TransitIncludeOrderDetailsRefundInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvRefundAmount
        , TextView tvWithdrawDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRefundAmount = tvRefundAmount;
        this.tvWithdrawDate = tvWithdrawDate;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind; null is allowed.
     */
    public abstract void setAmount(@Nullable Integer Amount);

    @Nullable
    public Integer getAmount() {
        return mAmount;
    }

    /**
     * Holds the value last passed to setAmount, and stays null until one is set.
     */
    @Nullable
    public Integer mAmount;
    public abstract void setRefundOrder(@Nullable RefundOrderDetailsInfo RefundOrder);

    @Nullable
    public RefundOrderDetailsInfo getRefundOrder() {
        return mRefundOrder;
    }

    /**
     * Holds the value last passed to setRefundOrder, and stays null until one is set.
     */
    @Nullable
    public RefundOrderDetailsInfo mRefundOrder;

    @NonNull
    public static TransitIncludeOrderDetailsRefundInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static TransitIncludeOrderDetailsRefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static TransitIncludeOrderDetailsRefundInfoBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static TransitIncludeOrderDetailsRefundInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TransitIncludeOrderDetailsRefundInfoBinding>inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_include_order_details_refund_info, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static TransitIncludeOrderDetailsRefundInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TransitIncludeOrderDetailsRefundInfoBinding>inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_include_order_details_refund_info, null, false, component);
    }
    @Deprecated
    @NonNull
    public static TransitIncludeOrderDetailsRefundInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class result, which relies on the view having been inflated from this
        // layout id.
        return (TransitIncludeOrderDetailsRefundInfoBinding)bind(component, view, com.elterix.transit.ui.R.layout.transit_include_order_details_refund_info);
    }
}
