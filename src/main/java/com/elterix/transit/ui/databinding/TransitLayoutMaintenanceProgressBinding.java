/*
 * Gives typed access to the maintenance progress layout. The layout has three buttons, a
 * ConstraintLayout Group for the expected refund amount, five value TextViews with their labels,
 * and one bindable TicketRepair. The repair is set through the abstract setTicketRepair, and the
 * subclass decides what the views show; getTicketRepair only returns the stored field. Instances
 * come from inflate overloads on R.layout.transit_layout_maintenance_progress or from bind on an
 * existing view. The shorter overloads pass a null component to the deprecated ones.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ticket.TicketRepair;
import com.elterix.transit.ui.R;

public abstract class TransitLayoutMaintenanceProgressBinding extends ViewDataBinding {
  /**
   * This class attaches no click handling to the three buttons, so callers add their own
   * listeners.
   */
  @NonNull
  public final Button btnApplyRefund;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final Button btnRefundDetail;

  /**
   * Visibility set on this Group applies to every view it references in the layout, so those views
   * show or hide together.
   */
  @NonNull
  public final Group groupExpectedRefundAmount;

  @NonNull
  public final TextView textViewCardNo;

  @NonNull
  public final TextView textViewCardNoLabel;

  @NonNull
  public final TextView textViewExpectedRefundAmount;

  @NonNull
  public final TextView textViewExpectedRefundAmountLabel;

  @NonNull
  public final TextView textViewMaintenanceNo;

  @NonNull
  public final TextView textViewMaintenanceNoLabel;

  @NonNull
  public final TextView textViewProceedTime;

  @NonNull
  public final TextView textViewProceedTimeLabel;

  @NonNull
  public final TextView textViewRefundStatus;

  @NonNull
  public final TextView textViewRefundStatusLabel;

  /**
   * Stays null until setTicketRepair runs, and getTicketRepair returns it as it is.
   */
  @Bindable
  public TicketRepair mTicketRepair;

  /**
   * Parameters follow field order, so a subclass must pass its views in exactly this sequence.
   */
  public TransitLayoutMaintenanceProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApplyRefund, Button btnFeedback, Button btnRefundDetail,
      Group groupExpectedRefundAmount, TextView textViewCardNo, TextView textViewCardNoLabel,
      TextView textViewExpectedRefundAmount, TextView textViewExpectedRefundAmountLabel,
      TextView textViewMaintenanceNo, TextView textViewMaintenanceNoLabel,
      TextView textViewProceedTime, TextView textViewProceedTimeLabel,
      TextView textViewRefundStatus, TextView textViewRefundStatusLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyRefund = btnApplyRefund;
    this.btnFeedback = btnFeedback;
    this.btnRefundDetail = btnRefundDetail;
    this.groupExpectedRefundAmount = groupExpectedRefundAmount;
    this.textViewCardNo = textViewCardNo;
    this.textViewCardNoLabel = textViewCardNoLabel;
    this.textViewExpectedRefundAmount = textViewExpectedRefundAmount;
    this.textViewExpectedRefundAmountLabel = textViewExpectedRefundAmountLabel;
    this.textViewMaintenanceNo = textViewMaintenanceNo;
    this.textViewMaintenanceNoLabel = textViewMaintenanceNoLabel;
    this.textViewProceedTime = textViewProceedTime;
    this.textViewProceedTimeLabel = textViewProceedTimeLabel;
    this.textViewRefundStatus = textViewRefundStatus;
    this.textViewRefundStatusLabel = textViewRefundStatusLabel;
  }

  /**
   * Abstract, so how the repair reaches the views depends on the subclass. The other setters in
   * this document store the value, set a dirty bit and request a rebind.
   */
  public abstract void setTicketRepair(@Nullable TicketRepair ticketRepair);

  @Nullable
  public TicketRepair getTicketRepair() {
    return mTicketRepair;
  }

  @NonNull
  public static TransitLayoutMaintenanceProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes a null component. With attachToRoot true the view is added to root; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TransitLayoutMaintenanceProgressBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload, so the view has no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static TransitLayoutMaintenanceProgressBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TransitLayoutMaintenanceProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TransitLayoutMaintenanceProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_maintenance_progress, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TransitLayoutMaintenanceProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TransitLayoutMaintenanceProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_maintenance_progress, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TransitLayoutMaintenanceProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds view against the maintenance progress layout id, so view should be the root of that
    // layout.
    return (TransitLayoutMaintenanceProgressBinding)bind(component, view, R.layout.transit_layout_maintenance_progress);
  }
}
