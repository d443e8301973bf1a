/*
 * Wraps the transit_include_error_service_retry layout in a typed binding whose only exposed view
 * is the retry text view. Every static inflate and bind overload ends in a ViewDataBinding helper
 * called with that layout id. When no binding component is given, DataBindingUtil's default
 * component is used. The result is cast to this type, which relies on that layout id mapping to a
 * binding of this class.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitIncludeErrorServiceRetryBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView tvRetry;

  /**
   * The super call receives the binding component, root and local field count, and tvRetry comes
   * from the subclass's resolved view array.
   */
  public TransitIncludeErrorServiceRetryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static TransitIncludeErrorServiceRetryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransitIncludeErrorServiceRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy that the caller must add
    // to a container itself.
    return (TransitIncludeErrorServiceRetryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.transit_include_error_service_retry, null, false, component);
  }

  @NonNull
  public static TransitIncludeErrorServiceRetryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransitIncludeErrorServiceRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the layout is added to root. When root is null, no parent layout
    // params are applied to the inflated root.
    return (TransitIncludeErrorServiceRetryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.transit_include_error_service_retry, root, attachToRoot, component);
  }

  @NonNull
  public static TransitIncludeErrorServiceRetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransitIncludeErrorServiceRetryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed here must be the root of an already inflated copy of this layout, since
    // binding looks it up by this layout id.
    return (TransitIncludeErrorServiceRetryBinding)bind(component, view, R.layout.transit_include_error_service_retry);
  }
}
