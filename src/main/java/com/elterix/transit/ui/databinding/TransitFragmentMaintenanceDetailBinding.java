/*
 * Defines the abstract binding for the maintenance detail layout. It holds final references to
 * that layout's views: a Group, the included toolbar binding, a ConstraintLayout, a RecyclerView,
 * a SwipeRefreshLayout and label/value TextView pairs. It also holds the TicketRepair currently
 * bound. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.transit_fragment_maintenance_detail and casts the result. The
 * concrete subclass implements setTicket; getTicket only returns the stored field.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ticket.TicketRepair;
import com.elterix.transit.ui.R;

/**
 * Callers hold this type, and a subclass supplies the view lookup and the updates driven by the
 * bound ticket.
 */
public abstract class TransitFragmentMaintenanceDetailBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group changes the visibility of all its referenced views together, so one
   * call shows or hides the expected refund amount with its label.
   */
  @NonNull
  public final Group groupExpectedRefundAmount;

  /**
   * This is a nested binding for the included toolbar layout, so the toolbar's values are set
   * through this object, not through a View.
   */
  @NonNull
  public final TransitLayoutTransitToolbarBinding includeActionBar;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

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
   * This field is public and writable, but only setTicket in the subclass is responsible for
   * scheduling the view update.
   */
  public TicketRepair mTicket;

  /**
   * _localFieldCount reserves observable slots in ViewDataBinding, and each view argument is
   * stored as the matching final field.
   */
  public TransitFragmentMaintenanceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupExpectedRefundAmount,
      TransitLayoutTransitToolbarBinding includeActionBar, ConstraintLayout layoutDetails,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textViewCardNo,
      TextView textViewCardNoLabel, TextView textViewExpectedRefundAmount,
      TextView textViewExpectedRefundAmountLabel, TextView textViewMaintenanceNo,
      TextView textViewMaintenanceNoLabel, TextView textViewProceedTime,
      TextView textViewProceedTimeLabel, TextView textViewRefundStatus,
      TextView textViewRefundStatusLabel) {
    // The superclass must be initialised first, because Java requires it before any field
    // assignment in a constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupExpectedRefundAmount = groupExpectedRefundAmount;
    this.includeActionBar = includeActionBar;
    this.layoutDetails = layoutDetails;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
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
   * The subclass decides how a null ticket is shown when the bindings next run.
   */
  public abstract void setTicket(@Nullable TicketRepair ticket);

  @Nullable
  public TicketRepair getTicket() {
    return mTicket;
  }

  /**
   * This delegates with a null component, so the view is inflated without a parent and is not
   * attached.
   */
  @NonNull
  public static TransitFragmentMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // default component is read but not used
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static TransitFragmentMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // default component is read but not used
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The cast is valid because inflateInternal creates the binding class registered for this
    // layout id.
    return (TransitFragmentMaintenanceDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_maintenance_detail, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TransitFragmentMaintenanceDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_maintenance_detail, null, false, component);
  }

  /**
   * The result may be null when no binding is found for the given view.
   */
  @Nullable
  public static TransitFragmentMaintenanceDetailBinding bind(@NonNull View view) {
    // default component is read but not used
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  public static TransitFragmentMaintenanceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a transit_fragment_maintenance_detail layout, because the layout id
    // passed here selects the binding class.
    return (TransitFragmentMaintenanceDetailBinding) ViewDataBinding.bind(component, view, R.layout.transit_fragment_maintenance_detail);
  }
}
