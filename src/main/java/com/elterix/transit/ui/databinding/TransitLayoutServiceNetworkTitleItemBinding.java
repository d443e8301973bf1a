/*
 * Holds the single RoundTextView of the service network title row and provides the static ways to
 * create its binding. No bindable variable is declared, so callers reach the view through tvTitle.
 * The overloads without a component forward null to the deprecated ones. Those delegate to
 * ViewDataBinding for transit_layout_service_network_title_item and cast the result to this type.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitLayoutServiceNetworkTitleItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView tvTitle;

    /**
     * The implementation passes 0 for _localFieldCount, since it observes no fields.
     */
    public TransitLayoutServiceNetworkTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TransitLayoutServiceNetworkTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent fdfRef = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static TransitLayoutServiceNetworkTitleItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view itself.
        return (TransitLayoutServiceNetworkTitleItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.transit_layout_service_network_title_item,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    public static TransitLayoutServiceNetworkTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent fdfRef = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static TransitLayoutServiceNetworkTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is not attached and has no layout parameters
        // from a parent.
        return (TransitLayoutServiceNetworkTitleItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.transit_layout_service_network_title_item,
                null,
                false,
                component
        );
    }

    @NonNull
    public static TransitLayoutServiceNetworkTitleItemBinding bind(@NonNull View root) {
        DataBindingComponent fdfRef = DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument bind with a null component.
        return bind(root, null);
    }

    @Deprecated
    public static TransitLayoutServiceNetworkTitleItemBinding bind(@NonNull View root, Object bindingComponent) {
        // The cast assumes root was inflated from the title item layout.
        return (TransitLayoutServiceNetworkTitleItemBinding) ViewDataBinding.bind(bindingComponent, root,
                R.layout.transit_layout_service_network_title_item);
    }
}
