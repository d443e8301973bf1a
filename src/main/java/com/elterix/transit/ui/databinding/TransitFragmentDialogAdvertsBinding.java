/*
 * Holds handles to the two image views of the adverts dialog layout, ivAdverts and ivClose, and
 * offers static factories that inflate transit_fragment_dialog_adverts, or attach to an existing
 * view, through ViewDataBinding. It declares no bindable variables, so callers that want content
 * or clicks on these views must set them in their own code.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;

public abstract class TransitFragmentDialogAdvertsBinding extends ViewDataBinding {
  public final AppCompatImageView ivAdverts;

  public final AppCompatImageView ivClose;

  /**
   * _localFieldCount is the number of observable fields the subclass may watch; the subclass
   * passes 0.
   */
  public TransitFragmentDialogAdvertsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAdverts, AppCompatImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdverts = ivAdverts;
    this.ivClose = ivClose;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the layout is
   * added to it.
   */
  public static TransitFragmentDialogAdvertsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read but a null component is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TransitFragmentDialogAdvertsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (TransitFragmentDialogAdvertsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_dialog_adverts, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and passes a null component.
   */
  public static TransitFragmentDialogAdvertsBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TransitFragmentDialogAdvertsBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (TransitFragmentDialogAdvertsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_dialog_adverts, null, false, bindingComponent);
  }

  /**
   * Expects a view already inflated from transit_fragment_dialog_adverts.
   */
  public static TransitFragmentDialogAdvertsBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransitFragmentDialogAdvertsBinding bind(View view,
      Object bindingComponent) {
    return (TransitFragmentDialogAdvertsBinding)bind(bindingComponent, view, R.layout.transit_fragment_dialog_adverts);
  }
}
