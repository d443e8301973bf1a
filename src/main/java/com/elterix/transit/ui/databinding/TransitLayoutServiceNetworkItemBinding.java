/*
 * Declares the views and the bindable service network record of one list row, plus the static
 * entry points that create its binding. Each inflate and bind overload without a component
 * delegates to the overload that takes one, passing null. That overload hands the layout to
 * ViewDataBinding and casts the result to this type, so the layout must be the one this class
 * belongs to. setInfo is left abstract; the implementation stores mInfo and schedules the view
 * update.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.model.ServiceNetworkInfo;
import com.elterix.transit.ui.R;

public abstract class TransitLayoutServiceNetworkItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivCall;
    @NonNull
    public final AppCompatImageView ivCopy;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhoneNumber;
    @Bindable
    public ServiceNetworkInfo mInfo;

    /**
     * Receives the views already located by the implementation's constructor. _localFieldCount is
     * the number of observable fields it tracks.
     */
    public TransitLayoutServiceNetworkItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCall,
                                                  AppCompatImageView ivCopy, TextView tvAddress, TextView tvDate, TextView tvName,
                                                  TextView tvPhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCall = ivCall;
        this.ivCopy = ivCopy;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    public abstract void setInfo(@Nullable ServiceNetworkInfo info);

    @Nullable
    public ServiceNetworkInfo getInfo() {
        return this.mInfo;
    }

    @NonNull
    public static TransitLayoutServiceNetworkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent fdfRef = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static TransitLayoutServiceNetworkItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout parameters.
        return (TransitLayoutServiceNetworkItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.transit_layout_service_network_item,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    public static TransitLayoutServiceNetworkItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent fdfRef = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static TransitLayoutServiceNetworkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent.
        return (TransitLayoutServiceNetworkItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.transit_layout_service_network_item,
                null,
                false,
                component
        );
    }

    @NonNull
    public static TransitLayoutServiceNetworkItemBinding bind(@NonNull View root) {
        DataBindingComponent fdfRef = DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    @Deprecated
    public static TransitLayoutServiceNetworkItemBinding bind(@NonNull View root, Object bindingComponent) {
        // The cast assumes root was inflated from transit_layout_service_network_item.
        return (TransitLayoutServiceNetworkItemBinding) ViewDataBinding.bind(bindingComponent, root,
                R.layout.transit_layout_service_network_item);
    }
}
