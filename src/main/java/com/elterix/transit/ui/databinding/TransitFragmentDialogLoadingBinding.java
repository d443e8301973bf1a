/*
 * Binding for a loading dialog layout that holds a progress bar and a title text. It declares no
 * variables, so it only exposes the two view references. Static inflate and bind methods resolve
 * through ViewDataBinding with this layout's resource id, and the overloads without a component
 * forward null to the deprecated ones that take it.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;

public abstract class TransitFragmentDialogLoadingBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView textTitle;

  /**
   * Base ViewDataBinding setup runs first, then the two view references supplied by a subclass are
   * kept in final fields.
   */
  public TransitFragmentDialogLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textTitle = textTitle;
  }

  public static TransitFragmentDialogLoadingBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TransitFragmentDialogLoadingBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent the root is not attached, and the caller must add it to a container.
    return ViewDataBinding.<TransitFragmentDialogLoadingBinding>inflateInternal(inflater, R.layout.transit_fragment_dialog_loading, null, false, component);
  }

  public static TransitFragmentDialogLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TransitFragmentDialogLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the root is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<TransitFragmentDialogLoadingBinding>inflateInternal(inflater, R.layout.transit_fragment_dialog_loading, root, attachToRoot, component);
  }

  public static TransitFragmentDialogLoadingBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransitFragmentDialogLoadingBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from the loading dialog layout.
    return (TransitFragmentDialogLoadingBinding)bind(component, view, R.layout.transit_fragment_dialog_loading);
  }
}
