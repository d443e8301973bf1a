/*
 * Declares the maintenance progress screen binding: an included toolbar binding, a RecyclerView, a
 * SwipeRefreshLayout and a tips TextView, all final and set once by the constructor. Overloads of
 * inflate and bind that take no component fetch the default DataBindingComponent and delegate to
 * the deprecated overloads. Those pass the layout id transit_fragment_maintenance_progress to
 * ViewDataBinding and cast the binding it returns.
 */
package com.elterix.transit.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;

public abstract class TransitFragmentMaintenanceProgressBinding extends ViewDataBinding {
    public final TransitLayoutTransitToolbarBinding includeActionBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView textViewTips;

    /**
     * The caller passes views already taken from the mapped tree, and _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    public TransitFragmentMaintenanceProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TransitLayoutTransitToolbarBinding includeActionBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , android.widget.TextView textViewTips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeActionBar = includeActionBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewTips = textViewTips;
    }

    /**
     * Inflates the layout with root as parent; when attachToRoot is true the new tree is also
     * added to root.
     */
    public static TransitFragmentMaintenanceProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // the default component is read and passed on
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }
    @Deprecated
    public static TransitFragmentMaintenanceProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout id resolving to this binding type.
        return (TransitFragmentMaintenanceProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_maintenance_progress, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent. The overload below passes null and false, so the tree is not
     * attached anywhere.
     */
    public static TransitFragmentMaintenanceProgressBinding inflate(android.view.LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }
    @Deprecated
    public static TransitFragmentMaintenanceProgressBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Same layout id as the attached variant; only the parent and attach arguments differ.
        return (TransitFragmentMaintenanceProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_maintenance_progress, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static TransitFragmentMaintenanceProgressBinding bind(android.view.View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }
    @Deprecated
    public static TransitFragmentMaintenanceProgressBinding bind(android.view.View view, Object component) {
        // Uses the component passed in; the one-argument bind above supplies the default.
        return (TransitFragmentMaintenanceProgressBinding) ViewDataBinding.bind(component, view, R.layout.transit_fragment_maintenance_progress);
    }
}
