/*
 * Declares the view fields and the Order variable of the order list item layout, and offers static
 * ways to inflate that layout or bind an existing view to it. The inflate and bind methods pass
 * the layout id to the library, which builds the concrete subclass. setOrder is abstract, so
 * storing the order and scheduling a rebind belong to that subclass, and getOrder returns mOrder
 * as it stands.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.model.Order;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitLayoutOrderListItemBinding extends ViewDataBinding {
  public final TextView tvOrderAmount;

  public final TextView tvOrderDate;

  public final TextView tvOrderDescribe;

  public final TextView tvOrderTitle;

  public final RoundTextView tvRetry;

  /**
   * Holds the last Order passed to setOrder; it is null until one is set.
   */
  public Order mOrder;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive already found in the inflated tree, and this constructor only stores them.
   */
  public TransitLayoutOrderListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvOrderAmount, TextView tvOrderDate, TextView tvOrderDescribe,
      TextView tvOrderTitle, RoundTextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDescribe = tvOrderDescribe;
    this.tvOrderTitle = tvOrderTitle;
    this.tvRetry = tvRetry;
  }

  public abstract void setOrder(Order order);

  public Order getOrder() {
    return mOrder;
  }

  /**
   * Delegates to the four-argument form with a null component. When attachToRoot is false, root
   * only supplies layout parameters.
   */
  public static TransitLayoutOrderListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  public static TransitLayoutOrderListItemBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TransitLayoutOrderListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The library resolves this layout id to its binding subclass and returns an instance of it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_order_list_item, root, attachToRoot, component);
  }

  @Deprecated
  public static TransitLayoutOrderListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_order_list_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from transit_layout_order_list_item instead of
   * inflating a new one.
   */
  public static TransitLayoutOrderListItemBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransitLayoutOrderListItemBinding bind(View view,
      Object component) {
    // The cast holds only when the view came from this layout.
    return (TransitLayoutOrderListItemBinding)bind(component, view, R.layout.transit_layout_order_list_item);
  }
}
