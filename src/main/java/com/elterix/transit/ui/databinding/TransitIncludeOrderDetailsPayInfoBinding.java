/*
 * Declares the binding type for the payment part of the order details, holding its six text views
 * and the order variable. The abstract setOrder is left to a subclass, and getOrder returns the
 * stored field. The static inflate and bind methods create an instance from the layout
 * transit_include_order_details_pay_info or attach one to an existing view, using either the
 * default binding component or one passed in.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.model.Order;
import com.elterix.transit.ui.R;

/**
 * Base binding for the payment part of the order details: amounts, channel and time of the order.
 */
public abstract class TransitIncludeOrderDetailsPayInfoBinding extends ViewDataBinding {

    /**
     * Each view is final and is set once by the constructor, so it stays fixed for the life of the
     * binding.
     */
    @NonNull
    public final TextView tvActualPayment;

    @NonNull
    public final TextView tvCreateDate;

    @NonNull
    public final TextView tvDiscountAmount;

    @NonNull
    public final TextView tvPayChannel;

    @NonNull
    public final TextView tvRechargeAmount;

    @NonNull
    public final TextView tvServiceCharge;

    /**
     * Holds the order that getOrder returns; it starts as null.
     */
    @Nullable
    public Order mOrder;

    /**
     * The constructor only stores the views; no value reaches them until setOrder runs and a
     * rebind follows.
     */
    public TransitIncludeOrderDetailsPayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvActualPayment
        , TextView tvCreateDate
        , TextView tvDiscountAmount
        , TextView tvPayChannel
        , TextView tvRechargeAmount
        , TextView tvServiceCharge
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvActualPayment = tvActualPayment;
        this.tvCreateDate = tvCreateDate;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvPayChannel = tvPayChannel;
        this.tvRechargeAmount = tvRechargeAmount;
        this.tvServiceCharge = tvServiceCharge;
    }

    public abstract void setOrder(@Nullable Order order);

    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    @NonNull
    public static TransitIncludeOrderDetailsPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitIncludeOrderDetailsPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TransitIncludeOrderDetailsPayInfoBinding>inflateInternal(inflater, R.layout.transit_include_order_details_pay_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no layout parameters from a container are applied to the root.
     */
    @NonNull
    public static TransitIncludeOrderDetailsPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitIncludeOrderDetailsPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TransitIncludeOrderDetailsPayInfoBinding>inflateInternal(inflater, R.layout.transit_include_order_details_pay_info, null, false, component);
    }

    /**
     * Binds a view that is already inflated from this layout instead of inflating a new one.
     */
    public static TransitIncludeOrderDetailsPayInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransitIncludeOrderDetailsPayInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (TransitIncludeOrderDetailsPayInfoBinding) bind(component, view, R.layout.transit_include_order_details_pay_info);
    }
}
