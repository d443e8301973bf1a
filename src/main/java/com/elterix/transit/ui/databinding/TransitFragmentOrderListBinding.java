/*
 * Declares the order-list screen's binding, which keeps final references to its title include,
 * empty-state layout, list, swipe-refresh container and two text views, plus a bindable fragment
 * and title. A subclass implements the abstract setters, and the getters return what those setters
 * stored. The static inflate and bind methods build an instance for transit_fragment_order_list.
 * The simple overloads forward with a null binding component to the deprecated ones.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.order.OrderListFragment;

public abstract class TransitFragmentOrderListBinding extends ViewDataBinding {

    @NonNull
    public final TransitIncludeTitleBinding includeTitle;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTips;

    /**
     * Public so the implementing subclass can write it; getFragment returns it as is.
     */
    @Bindable
    public OrderListFragment mFragment;

    @Bindable
    public String mTitle;

    /**
     * _localFieldCount goes to ViewDataBinding, and the views are stored unchanged in the final
     * fields.
     */
    public TransitFragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TransitIncludeTitleBinding includeTitle, LinearLayout layoutEmpty,
                                              RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
                                              TextView tvEmpty, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvEmpty = tvEmpty;
        this.tvTips = tvTips;
    }

    public abstract void setFragment(@Nullable OrderListFragment Fragment);

    @Nullable
    public OrderListFragment getFragment() {
        return mFragment;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static TransitFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TransitFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload, so the view has no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static TransitFragmentOrderListBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static TransitFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates transit_fragment_order_list with no parent and without attaching it.
        return (TransitFragmentOrderListBinding) ViewDataBinding.<TransitFragmentOrderListBinding>inflateInternal(inflater, R.layout.transit_fragment_order_list, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TransitFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TransitFragmentOrderListBinding) ViewDataBinding.<TransitFragmentOrderListBinding>inflateInternal(inflater, R.layout.transit_fragment_order_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @Nullable
    public static TransitFragmentOrderListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view against this layout id and casts the result to this type.
        return (TransitFragmentOrderListBinding) bind(bindingComponent, view, R.layout.transit_fragment_order_list);
    }
}
