/*
 * Holds typed references to the views of the feedback category screen: six report buttons, a label
 * and an included toolbar binding. The static inflate methods build a view tree from the
 * transit_fragment_feedback_category layout and return its binding. The bind methods wrap a view
 * tree that already exists. Each overload without a component argument forwards a null component,
 * so only the four-argument inflate, the two-argument inflate and the two-argument bind reach
 * ViewDataBinding directly.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;

/**
 * The class is abstract and is filled in by a subclass. Its view fields are final and set once by
 * the constructor, so a view reference never changes for the life of a binding.
 */
public abstract class TransitFragmentFeedbackCategoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReportDeleteCard;

  @NonNull
  public final Button btnReportIssueCard;

  @NonNull
  public final Button btnReportMaintenance;

  @NonNull
  public final Button btnReportOther;

  @NonNull
  public final Button btnReportRecharge;

  @NonNull
  public final Button btnReportRefund;

  /**
   * This is a binding for the included toolbar layout rather than a raw View, so the toolbar's
   * views and setters are reached through its own typed members.
   */
  @NonNull
  public final TransitLayoutTransitToolbarBinding includeActionBar;

  @NonNull
  public final TextView textViewLabel;

  /**
   * The constructor receives views the caller has already looked up. _localFieldCount is passed
   * through to ViewDataBinding, which uses it to size its slots for observed fields.
   */
  public TransitFragmentFeedbackCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnReportDeleteCard, Button btnReportIssueCard,
      Button btnReportMaintenance, Button btnReportOther, Button btnReportRecharge,
      Button btnReportRefund, TransitLayoutTransitToolbarBinding includeActionBar,
      TextView textViewLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReportDeleteCard = btnReportDeleteCard;
    this.btnReportIssueCard = btnReportIssueCard;
    this.btnReportMaintenance = btnReportMaintenance;
    this.btnReportOther = btnReportOther;
    this.btnReportRecharge = btnReportRecharge;
    this.btnReportRefund = btnReportRefund;
    this.includeActionBar = includeActionBar;
    this.textViewLabel = textViewLabel;
  }

  @NonNull
  public static TransitFragmentFeedbackCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The null component selects the two-argument overload below.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TransitFragmentFeedbackCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false gives a detached tree, so no parent's layout params
    // apply until the caller adds it somewhere.
    return ViewDataBinding.<TransitFragmentFeedbackCategoryBinding>inflateInternal(inflater, R.layout.transit_fragment_feedback_category, null, false, bindingComponent);
  }

  @NonNull
  public static TransitFragmentFeedbackCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TransitFragmentFeedbackCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TransitFragmentFeedbackCategoryBinding>inflateInternal(inflater, R.layout.transit_fragment_feedback_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TransitFragmentFeedbackCategoryBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the overload below.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentFeedbackCategoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for this layout id on an existing view tree instead of inflating a new
    // one, then casts it to this type.
    return (TransitFragmentFeedbackCategoryBinding)bind(bindingComponent, view, R.layout.transit_fragment_feedback_category);
  }
}
