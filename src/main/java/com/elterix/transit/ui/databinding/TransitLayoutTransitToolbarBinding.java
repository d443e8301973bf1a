/*
 * Declares the app bar and toolbar of a toolbar layout, a bindable title string, and the static
 * ways to inflate or bind it. The implementation's setTitle stores mTitle and a later pass copies
 * it onto toolbar. A title set directly on toolbar is replaced by mTitle on the next
 * invalidateAll. The component-free overloads forward null to the deprecated overloads, which
 * delegate to ViewDataBinding and cast to this type.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.elterix.transit.ui.R;

public abstract class TransitLayoutTransitToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public String mTitle;

    /**
     * The implementation passes the root AppBarLayout from slot 0 and the Toolbar from slot 1.
     */
    public TransitLayoutTransitToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout,
                                              Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    @NonNull
    public static TransitLayoutTransitToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent fdfRef = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static TransitLayoutTransitToolbarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // attachToRoot decides whether the inflated view is added to root or only takes layout
        // parameters from it.
        return (TransitLayoutTransitToolbarBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.transit_layout_transit_toolbar,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    public static TransitLayoutTransitToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent fdfRef = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static TransitLayoutTransitToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the caller must attach the returned root.
        return (TransitLayoutTransitToolbarBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.transit_layout_transit_toolbar,
                null,
                false,
                component
        );
    }

    @NonNull
    public static TransitLayoutTransitToolbarBinding bind(@NonNull View root) {
        DataBindingComponent fdfRef = DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    @Deprecated
    public static TransitLayoutTransitToolbarBinding bind(@NonNull View root, Object bindingComponent) {
        // The cast assumes root was inflated from transit_layout_transit_toolbar.
        return (TransitLayoutTransitToolbarBinding) ViewDataBinding.bind(bindingComponent, root,
                R.layout.transit_layout_transit_toolbar);
    }
}
