/*
 * Exposes the app bar and toolbar of the light toolbar layout, plus one bindable String title. The
 * title setter is abstract so that the subclass can mark the binding dirty and request a rebind
 * whenever the title changes. The shorter inflate and bind overloads call the deprecated ones with
 * a null component. Those inflate R.layout.transit_layout_light_toolbar or wrap an existing view
 * of that layout.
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

public abstract class TransitLayoutLightToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by setTitle and read by executeBindings in the subclass; it is null until set.
   * Assigning it directly sets no dirty bit, so the toolbar keeps its old title until some later
   * rebind runs with a bit set.
   */
  @Bindable
  public String mTitle;

  /**
   * _localFieldCount is forwarded unchanged, and the subclass passes 0.
   */
  public TransitLayoutLightToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  /**
   * An implementation stores the value in mTitle, sets a dirty bit and requests a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static TransitLayoutLightToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TransitLayoutLightToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload, so the view has no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static TransitLayoutLightToolbarBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TransitLayoutLightToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TransitLayoutLightToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_light_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TransitLayoutLightToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TransitLayoutLightToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_light_toolbar, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TransitLayoutLightToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps view, which should be the root of the light toolbar layout.
    return (TransitLayoutLightToolbarBinding)bind(component, view, R.layout.transit_layout_light_toolbar);
  }
}
