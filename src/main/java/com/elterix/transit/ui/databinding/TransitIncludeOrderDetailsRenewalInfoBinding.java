/*
 * Declares the view handle and order variable for the renewal-info layout, with static inflate and
 * bind factories. The abstract setOrder is implemented by a subclass that stores the order in
 * mOrder, which getOrder returns. The id-mapped tvCreateDate view is exposed as a public final
 * field.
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

import com.elterix.transit.model.Order;

public abstract class TransitIncludeOrderDetailsRenewalInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCreateDate;


    /**
     * Stores the view the subclass found by id, and passes _localFieldCount to the base class
     * unchanged.
     */
    public TransitIncludeOrderDetailsRenewalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCreateDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCreateDate = tvCreateDate;
    }

    /**
     * Accepts null; the subclass stores the value and marks it for the next binding pass.
     */
    public abstract void setOrder(@Nullable Order Order);

    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    /**
     * Holds the last order passed to setOrder, and stays null until one is set.
     */
    @Nullable
    public Order mOrder;

    @NonNull
    public static TransitIncludeOrderDetailsRenewalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static TransitIncludeOrderDetailsRenewalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static TransitIncludeOrderDetailsRenewalInfoBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static TransitIncludeOrderDetailsRenewalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TransitIncludeOrderDetailsRenewalInfoBinding>inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_include_order_details_renewal_info, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static TransitIncludeOrderDetailsRenewalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TransitIncludeOrderDetailsRenewalInfoBinding>inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_include_order_details_renewal_info, null, false, component);
    }
    @Deprecated
    @NonNull
    public static TransitIncludeOrderDetailsRenewalInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base class returning a binding for this layout id.
        return (TransitIncludeOrderDetailsRenewalInfoBinding)bind(component, view, com.elterix.transit.ui.R.layout.transit_include_order_details_renewal_info);
    }
}
