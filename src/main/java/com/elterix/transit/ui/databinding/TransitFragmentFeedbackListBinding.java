/*
 * Declares the public view fields of the feedback-list layout and the static factories that
 * inflate or bind it. Each factory without a component fetches the default DataBindingComponent
 * and delegates to a deprecated overload, which hands R.layout.transit_fragment_feedback_list to
 * ViewDataBinding. The view fields are final, so they are set once in the constructor and never
 * reassigned.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;

/**
 * Abstract, so callers work with this type while the factories return a subclass that holds the
 * dirty-flag and bind logic.
 */
public abstract class TransitFragmentFeedbackListBinding extends ViewDataBinding {
  @NonNull
  public final TransitLayoutTransitToolbarBinding includeActionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments must already be resolved from the inflated tree.
   */
  public TransitFragmentFeedbackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TransitLayoutTransitToolbarBinding includeActionBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeActionBar = includeActionBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Delegates with the default component. Root and attachToRoot are passed through unchanged.
   */
  @NonNull
  public static TransitFragmentFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root. When attachToRoot is false, root supplies the layout params
    // but the new view is not added to it.
    return ViewDataBinding.<TransitFragmentFeedbackListBinding>inflateInternal(inflater, R.layout.transit_fragment_feedback_list, root, attachToRoot, component);
  }

  @NonNull
  public static TransitFragmentFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default-component delegation as the three-argument form, but toward the
    // overload that inflates without a parent.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<TransitFragmentFeedbackListBinding>inflateInternal(inflater, R.layout.transit_fragment_feedback_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static TransitFragmentFeedbackListBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static TransitFragmentFeedbackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view really came from transit_fragment_feedback_list, since the
    // lookup is keyed by that layout id.
    return (TransitFragmentFeedbackListBinding)bind(component, view, R.layout.transit_fragment_feedback_list);
  }
}
