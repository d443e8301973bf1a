/*
 * Declares the binding for the network-retry error block, exposing its retry button as tvRetry,
 * with no variables. Each static inflate and bind factory resolves to the
 * transit_include_error_network_retry layout through ViewDataBinding.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitIncludeErrorNetworkRetryBinding extends ViewDataBinding {

  @NonNull
  public final RoundTextView tvRetry;

  /**
   * The local field count and tvRetry come from the subclass, which locates the button by id.
   */
  public TransitIncludeErrorNetworkRetryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static TransitIncludeErrorNetworkRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TransitIncludeErrorNetworkRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only if attachToRoot is true.
    return ViewDataBinding.<TransitIncludeErrorNetworkRetryBinding>inflateInternal(inflater, R.layout.transit_include_error_network_retry, root, attachToRoot, component);
  }

  @NonNull
  public static TransitIncludeErrorNetworkRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // The null argument picks the component overload: no parent, no attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TransitIncludeErrorNetworkRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransitIncludeErrorNetworkRetryBinding>inflateInternal(inflater, R.layout.transit_include_error_network_retry, null, false, component);
  }

  @NonNull
  public static TransitIncludeErrorNetworkRetryBinding bind(@NonNull View view) {
    // Binds an existing view of this layout without a component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TransitIncludeErrorNetworkRetryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (TransitIncludeErrorNetworkRetryBinding)bind(component, view, R.layout.transit_include_error_network_retry);
  }
}
