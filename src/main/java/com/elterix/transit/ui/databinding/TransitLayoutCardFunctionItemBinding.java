/*
 * Gives typed access to the two views of the function tile layout, an icon and a name, and static
 * factories that either inflate that layout or wrap a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component on to the overloads that take one.
 * Those hand the layout id to ViewDataBinding, which builds the concrete binding class for that
 * layout.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;

/**
 * Base binding for a function tile of the home page: its icon and name.
 */
public abstract class TransitLayoutCardFunctionItemBinding extends ViewDataBinding {

    /**
     * Filled by the subclass from the view mapped to the icon id, so it is set once the binding
     * exists; callers put the picture here directly.
     */
    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Subclasses pass the views they located in the inflated tree. The local field count tells
     * ViewDataBinding how many observable values to track, and the subclass passes 0.
     */
    protected TransitLayoutCardFunctionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @NonNull
    public static TransitLayoutCardFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitLayoutCardFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TransitLayoutCardFunctionItemBinding>inflateInternal(inflater, R.layout.transit_layout_card_function_item, root, attachToRoot, component);
    }

    @NonNull
    public static TransitLayoutCardFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitLayoutCardFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself.
        return ViewDataBinding.<TransitLayoutCardFunctionItemBinding>inflateInternal(inflater, R.layout.transit_layout_card_function_item, null, false, component);
    }

    public static TransitLayoutCardFunctionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransitLayoutCardFunctionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view inflated from the function tile layout; the layout id lets the library pick
        // the concrete class, which the cast relies on.
        return (TransitLayoutCardFunctionItemBinding) bind(component, view, R.layout.transit_layout_card_function_item);
    }
}
