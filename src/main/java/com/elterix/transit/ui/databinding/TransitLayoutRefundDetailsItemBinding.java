/*
 * Declares the five text views and the refund entry variable of the refund details item layout,
 * with static methods to inflate the layout or bind an existing view to it. setRefundInfo is
 * abstract, so storing the entry and any view updates belong to the concrete subclass, which the
 * library builds from the layout id. getRefundInfo returns mRefundInfo as it stands.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.model.RefundOrderDetailsInfo;
import com.elterix.transit.ui.R;

public abstract class TransitLayoutRefundDetailsItemBinding extends ViewDataBinding {
  public final TextView tvRefundAmount;

  public final TextView tvRefundChannel;

  public final TextView tvRefundDate;

  public final TextView tvRefundMethod;

  public final TextView tvRefundNumber;

  /**
   * Stays null until a value is stored through the subclass's setRefundInfo.
   */
  public RefundOrderDetailsInfo.RefundList mRefundInfo;

  /**
   * The views arrive already found in the inflated tree; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  public TransitLayoutRefundDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvRefundAmount, TextView tvRefundChannel, TextView tvRefundDate,
      TextView tvRefundMethod, TextView tvRefundNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundChannel = tvRefundChannel;
    this.tvRefundDate = tvRefundDate;
    this.tvRefundMethod = tvRefundMethod;
    this.tvRefundNumber = tvRefundNumber;
  }

  public abstract void setRefundInfo(RefundOrderDetailsInfo.RefundList refundInfo);

  public RefundOrderDetailsInfo.RefundList getRefundInfo() {
    return mRefundInfo;
  }

  /**
   * Delegates with a null component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  public static TransitLayoutRefundDetailsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  public static TransitLayoutRefundDetailsItemBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TransitLayoutRefundDetailsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The library resolves this layout id to its binding subclass and returns an instance of it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_refund_details_item, root, attachToRoot, component);
  }

  @Deprecated
  public static TransitLayoutRefundDetailsItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_refund_details_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static TransitLayoutRefundDetailsItemBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransitLayoutRefundDetailsItemBinding bind(View view,
      Object component) {
    // The cast holds only for a view inflated from transit_layout_refund_details_item.
    return (TransitLayoutRefundDetailsItemBinding)bind(component, view, R.layout.transit_layout_refund_details_item);
  }
}
