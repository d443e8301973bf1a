/*
 * Declares the public view fields of the feedback-result layout (a confirm button, two text labels
 * and the included toolbar binding), plus static factories that inflate or bind that layout.
 * Overloads without a component fetch the default DataBindingComponent and delegate to deprecated
 * overloads, which pass R.layout.transit_fragment_feedback_result to ViewDataBinding. The fields
 * are final, so each binding's views are fixed once the constructor runs.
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
 * Abstract, so callers use this type while the factories return a subclass that carries the bind
 * logic.
 */
public abstract class TransitFragmentFeedbackResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TransitLayoutTransitToolbarBinding includeActionBar;

  @NonNull
  public final TextView resultLabel;

  @NonNull
  public final TextView tipLabel;

  /**
   * The views must already be resolved from the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass tracks.
   */
  public TransitFragmentFeedbackResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, TransitLayoutTransitToolbarBinding includeActionBar,
      TextView resultLabel, TextView tipLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.includeActionBar = includeActionBar;
    this.resultLabel = resultLabel;
    this.tipLabel = tipLabel;
  }

  /**
   * Delegates with the default component. Root and attachToRoot are passed through unchanged.
   */
  @NonNull
  public static TransitFragmentFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root. When attachToRoot is false, root supplies layout params but the view is
    // not added to it.
    return ViewDataBinding.<TransitFragmentFeedbackResultBinding>inflateInternal(inflater, R.layout.transit_fragment_feedback_result, root, attachToRoot, component);
  }

  @NonNull
  public static TransitFragmentFeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a container.
    return ViewDataBinding.<TransitFragmentFeedbackResultBinding>inflateInternal(inflater, R.layout.transit_fragment_feedback_result, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static TransitFragmentFeedbackResultBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static TransitFragmentFeedbackResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the view came from transit_fragment_feedback_result, the layout id
    // used for the lookup.
    return (TransitFragmentFeedbackResultBinding)bind(component, view, R.layout.transit_fragment_feedback_result);
  }
}
