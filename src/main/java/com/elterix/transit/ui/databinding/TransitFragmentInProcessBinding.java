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
 * Base type for the in-process screen binding: an included title, two image views, and three
 * string variables.
 */
public abstract class TransitFragmentInProcessBinding extends ViewDataBinding {
    @NonNull
    public final com.elterix.transit.ui.databinding.TransitIncludeTitleBinding includeTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLoading;
    /**
     * Like mTitle and mProcessDescribe, this is written through its setter. A direct write sets no
     * dirty flag, and the text view stays stale until another rebind.
     */
    public String mProcessTitle;
    public String mTitle;
    public String mProcessDescribe;
    public TransitFragmentInProcessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elterix.transit.ui.databinding.TransitIncludeTitleBinding includeTitle
        , androidx.appcompat.widget.AppCompatImageView ivCard
        , androidx.appcompat.widget.AppCompatImageView ivLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.ivCard = ivCard;
        this.ivLoading = ivLoading;
    }
    /**
     * Null is accepted. The value reaches the first text view on the next binding pass.
     */
    public abstract void setProcessTitle(@Nullable String processTitle);
    @Nullable
    public String getProcessTitle() {
        return mProcessTitle;
    }
    /**
     * Shown in the included title bar, not in a view of this layout.
     */
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * Null is accepted. The value reaches the second text view on the next binding pass.
     */
    public abstract void setProcessDescribe(@Nullable String processDescribe);
    @Nullable
    public String getProcessDescribe() {
        return mProcessDescribe;
    }
    /**
     * Inflates transit_fragment_in_process. attachToRoot follows LayoutInflater: when true, the
     * inflated layout is added to root.
     */
    @NonNull
    public static TransitFragmentInProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is read, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static TransitFragmentInProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * view must be the root view of a transit_fragment_in_process layout.
     */
    @NonNull
    public static TransitFragmentInProcessBinding bind(@NonNull View view) {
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
    public static TransitFragmentInProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TransitFragmentInProcessBinding) ViewDataBinding.inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_fragment_in_process, root, attachToRoot, bindingComponent);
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
    public static TransitFragmentInProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Never attaches, since root is null and attachToRoot is false. The caller adds the view
        // itself.
        return (TransitFragmentInProcessBinding) ViewDataBinding.inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_fragment_in_process, null, false, bindingComponent);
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
    public static TransitFragmentInProcessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TransitFragmentInProcessBinding) ViewDataBinding.bind(bindingComponent, view, com.elterix.transit.ui.R.layout.transit_fragment_in_process);
    }
}
