/*
 * Declares the two views of the recharge amount item, a rounded layout and the money text view
 * inside it, and offers static methods to inflate that layout or bind an already inflated view to
 * it. No data variable is declared, so callers fill tvMoney and style layoutMoney directly. The
 * concrete subclass, which the library creates from the layout id, supplies the view references.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.widget.roundview.RoundLinearLayout;

public abstract class TransitLayoutRechargeAmountItemBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, at slot 0 of the bindings array, not a child view.
   */
  public final RoundLinearLayout layoutMoney;

  public final TextView tvMoney;

  /**
   * Stores views already found by the subclass; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  public TransitLayoutRechargeAmountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundLinearLayout layoutMoney, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMoney = layoutMoney;
    this.tvMoney = tvMoney;
  }

  /**
   * Delegates with a null component and the given parent, which supplies layout parameters even
   * when attachToRoot is false.
   */
  public static TransitLayoutRechargeAmountItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static TransitLayoutRechargeAmountItemBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TransitLayoutRechargeAmountItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The library resolves this layout id to its binding subclass and returns an instance of it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_recharge_amount_item, root, attachToRoot, component);
  }

  @Deprecated
  public static TransitLayoutRechargeAmountItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_recharge_amount_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from transit_layout_recharge_amount_item; the cast further down
   * holds only for such a view.
   */
  public static TransitLayoutRechargeAmountItemBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransitLayoutRechargeAmountItemBinding bind(View view,
      Object component) {
    return (TransitLayoutRechargeAmountItemBinding)bind(component, view, R.layout.transit_layout_recharge_amount_item);
  }
}
