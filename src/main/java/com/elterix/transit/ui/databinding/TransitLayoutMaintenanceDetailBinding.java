/*
 * Presents a refund record in the maintenance detail layout. The layout holds seven value
 * TextViews, each paired with a label TextView, and one bindable TicketRefundDetail. The subclass
 * fills only the value views, from the detail's getters, whenever setDetail or setVariable changes
 * the detail; the binding writes no data into the label views. Instances come from the inflate
 * overloads, which inflate R.layout.transit_layout_maintenance_detail, or from bind on an existing
 * view. The overloads without a component delegate to the deprecated ones, passing null.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ticket.TicketRefundDetail;
import com.elterix.transit.ui.R;

public abstract class TransitLayoutMaintenanceDetailBinding extends ViewDataBinding {
  /**
   * The subclass fills this view from detail.getPaySerialNo, not from a getter named after the
   * order number.
   */
  @NonNull
  public final TextView textViewMaintenanceOrderNo;

  @NonNull
  public final TextView textViewMaintenanceOrderNoLabel;

  /**
   * Receives the refund amount already formatted by the subclass: converted with
   * Utils.formatPointToYuan and prefixed with a currency sign.
   */
  @NonNull
  public final TextView textViewMaintenanceRefundAmount;

  @NonNull
  public final TextView textViewMaintenanceRefundAmountLabel;

  @NonNull
  public final TextView textViewMaintenanceRefundChannel;

  @NonNull
  public final TextView textViewMaintenanceRefundChannelLabel;

  @NonNull
  public final TextView textViewMaintenanceRefundTime;

  @NonNull
  public final TextView textViewMaintenanceRefundTimeLabel;

  @NonNull
  public final TextView textViewMaintenanceRefundType;

  @NonNull
  public final TextView textViewMaintenanceRefundTypeLabel;

  @NonNull
  public final TextView textViewMaintenanceRemark;

  @NonNull
  public final TextView textViewMaintenanceRemarkLabel;

  /**
   * The subclass fills this view from detail.getRefundNo.
   */
  @NonNull
  public final TextView textViewRefundSerialNo;

  @NonNull
  public final TextView textViewRefundSerialNoLabel;

  /**
   * Holds the last value given to setDetail. While it is null, the value views are bound with null
   * and the amount is formatted from 0.
   */
  @Bindable
  public TicketRefundDetail mDetail;

  /**
   * Parameters follow field order, value then label for each pair. The subclass depends on this
   * order when it passes its binding slots.
   */
  public TransitLayoutMaintenanceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewMaintenanceOrderNo,
      TextView textViewMaintenanceOrderNoLabel, TextView textViewMaintenanceRefundAmount,
      TextView textViewMaintenanceRefundAmountLabel, TextView textViewMaintenanceRefundChannel,
      TextView textViewMaintenanceRefundChannelLabel, TextView textViewMaintenanceRefundTime,
      TextView textViewMaintenanceRefundTimeLabel, TextView textViewMaintenanceRefundType,
      TextView textViewMaintenanceRefundTypeLabel, TextView textViewMaintenanceRemark,
      TextView textViewMaintenanceRemarkLabel, TextView textViewRefundSerialNo,
      TextView textViewRefundSerialNoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewMaintenanceOrderNo = textViewMaintenanceOrderNo;
    this.textViewMaintenanceOrderNoLabel = textViewMaintenanceOrderNoLabel;
    this.textViewMaintenanceRefundAmount = textViewMaintenanceRefundAmount;
    this.textViewMaintenanceRefundAmountLabel = textViewMaintenanceRefundAmountLabel;
    this.textViewMaintenanceRefundChannel = textViewMaintenanceRefundChannel;
    this.textViewMaintenanceRefundChannelLabel = textViewMaintenanceRefundChannelLabel;
    this.textViewMaintenanceRefundTime = textViewMaintenanceRefundTime;
    this.textViewMaintenanceRefundTimeLabel = textViewMaintenanceRefundTimeLabel;
    this.textViewMaintenanceRefundType = textViewMaintenanceRefundType;
    this.textViewMaintenanceRefundTypeLabel = textViewMaintenanceRefundTypeLabel;
    this.textViewMaintenanceRemark = textViewMaintenanceRemark;
    this.textViewMaintenanceRemarkLabel = textViewMaintenanceRemarkLabel;
    this.textViewRefundSerialNo = textViewRefundSerialNo;
    this.textViewRefundSerialNoLabel = textViewRefundSerialNoLabel;
  }

  /**
   * An implementation stores the value in mDetail and marks the binding dirty. The views change
   * when the requested rebind runs, not at the moment the field is assigned.
   */
  public abstract void setDetail(@Nullable TicketRefundDetail detail);

  @Nullable
  public TicketRefundDetail getDetail() {
    return mDetail;
  }

  @NonNull
  public static TransitLayoutMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes a null component. With attachToRoot true the view is added to root; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TransitLayoutMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static TransitLayoutMaintenanceDetailBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TransitLayoutMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TransitLayoutMaintenanceDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_maintenance_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TransitLayoutMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TransitLayoutMaintenanceDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_maintenance_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TransitLayoutMaintenanceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds view against the maintenance detail layout id, so view should be the root of that
    // layout.
    return (TransitLayoutMaintenanceDetailBinding)bind(component, view, R.layout.transit_layout_maintenance_detail);
  }
}
