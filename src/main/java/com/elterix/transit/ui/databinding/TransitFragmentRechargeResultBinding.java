/*
 * Declares the binding for the recharge result layout: one bindable title string, an abstract
 * setter for a concrete subclass to implement, and static inflate and bind factories that all
 * resolve to R.layout.transit_fragment_recharge_result through ViewDataBinding.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;

public abstract class TransitFragmentRechargeResultBinding extends ViewDataBinding {
  @Bindable
  public String mTitle;

  public TransitFragmentRechargeResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static TransitFragmentRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TransitFragmentRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TransitFragmentRechargeResultBinding>inflateInternal(inflater, R.layout.transit_fragment_recharge_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TransitFragmentRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout is not attached anywhere.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TransitFragmentRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<TransitFragmentRechargeResultBinding>inflateInternal(inflater, R.layout.transit_fragment_recharge_result, null, false, bindingComponent);
  }

  @NonNull
  public static TransitFragmentRechargeResultBinding bind(@NonNull View view) {
    // Binds an already inflated view with no binding component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static TransitFragmentRechargeResultBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed to ViewDataBinding.bind selects which binding class is created for the
    // view, and the result is cast to this type.
    return (TransitFragmentRechargeResultBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.transit_fragment_recharge_result);
  }
}
