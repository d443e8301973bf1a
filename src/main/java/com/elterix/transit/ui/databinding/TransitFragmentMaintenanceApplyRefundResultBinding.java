package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Base type for the refund result screen binding: a confirm button, an included toolbar and two
 * labels. It has no variables.
 */
public abstract class TransitFragmentMaintenanceApplyRefundResultBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once by the constructor from the inflated layout.
     */
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding includeActionBar;
    @NonNull
    public final android.widget.TextView resultLabel;
    @NonNull
    public final android.widget.TextView tipLabel;
    public TransitFragmentMaintenanceApplyRefundResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding includeActionBar
        , android.widget.TextView resultLabel
        , android.widget.TextView tipLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.includeActionBar = includeActionBar;
        this.resultLabel = resultLabel;
        this.tipLabel = tipLabel;
    }
    /**
     * Inflates transit_fragment_maintenance_apply_refund_result. attachToRoot follows
     * LayoutInflater: when true, the inflated layout is added to root.
     */
    @NonNull
    public static TransitFragmentMaintenanceApplyRefundResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is read, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Inflates without a parent, so the caller must add the returned root view itself.
     */
    @NonNull
    public static TransitFragmentMaintenanceApplyRefundResultBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * view must be the root view of a transit_fragment_maintenance_apply_refund_result layout.
     */
    @NonNull
    public static TransitFragmentMaintenanceApplyRefundResultBinding bind(@NonNull View view) {
        // the default component is read, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    /**
     * This method should be avoided in favor of {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root The root view the binding is attached to.
     * @param attachToRoot True to attach the inflated layout to the root view.
     * @param bindingComponent The binding component used by this inflater.
     *
     * @return The new binding for the inflated layout.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static TransitFragmentMaintenanceApplyRefundResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on the layout id resolving to this binding type.
        return (TransitFragmentMaintenanceApplyRefundResultBinding) ViewDataBinding.inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_fragment_maintenance_apply_refund_result, root, attachToRoot, bindingComponent);
    }
    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The binding component used by this inflater.
     *
     * @return The new binding for the inflated layout.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static TransitFragmentMaintenanceApplyRefundResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TransitFragmentMaintenanceApplyRefundResultBinding) ViewDataBinding.inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_fragment_maintenance_apply_refund_result, null, false, bindingComponent);
    }
    /**
     * @param view The View to bind to.
     * @param bindingComponent The binding component used by this binding.
     *
     * @return The new binding for the given view.
     *
     * @deprecated Use {@link #bind(View)}.
     */
    @NonNull
    @Deprecated
    public static TransitFragmentMaintenanceApplyRefundResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TransitFragmentMaintenanceApplyRefundResultBinding) ViewDataBinding.bind(bindingComponent, view, com.elterix.transit.ui.R.layout.transit_fragment_maintenance_apply_refund_result);
    }
}
