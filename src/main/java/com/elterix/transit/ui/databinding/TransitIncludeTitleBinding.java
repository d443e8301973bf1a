/*
 * Declares handles for a title bar layout: the container, a back icon, two menu icons and a title
 * TextView. It also declares two bindable variables, a click listener named finish and a title
 * string. A subclass implements the abstract setters and stores the values in mFinish and mTitle,
 * which the getters return. The static inflate and bind factories produce an instance for the
 * transit_include_title layout.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class TransitIncludeTitleBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivMenu1;
    @NonNull
    public final AppCompatImageView ivMenu2;
    @NonNull
    public final TextView tvTitle;


    /**
     * The subclass hands in each view after locating it in the inflated tree; the fields are final
     * and set once here.
     */
    public TransitIncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitle
        , AppCompatImageView ivBack
        , AppCompatImageView ivMenu1
        , AppCompatImageView ivMenu2
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivMenu1 = ivMenu1;
        this.ivMenu2 = ivMenu2;
        this.tvTitle = tvTitle;
    }

    /**
     * Accepts null; the subclass keeps the value in mFinish, which getFinish returns.
     */
    public abstract void setFinish(@Nullable View.OnClickListener Finish);

    @Nullable
    public View.OnClickListener getFinish() {
        return mFinish;
    }

    @Nullable
    public View.OnClickListener mFinish;
    /**
     * Accepts null; the subclass keeps the value in mTitle, which getTitle returns.
     */
    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String mTitle;

    @NonNull
    public static TransitIncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static TransitIncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static TransitIncludeTitleBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static TransitIncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TransitIncludeTitleBinding>inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_include_title, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static TransitIncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TransitIncludeTitleBinding>inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_include_title, null, false, component);
    }
    @Deprecated
    @NonNull
    public static TransitIncludeTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (TransitIncludeTitleBinding)bind(component, view, com.elterix.transit.ui.R.layout.transit_include_title);
    }
}
