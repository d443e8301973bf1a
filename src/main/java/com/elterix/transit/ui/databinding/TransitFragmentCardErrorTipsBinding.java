/*
 * Declares the binding for the card error tips layout: one text view field and three bindable
 * variables, holding an error type, a fragment and a tips string. The view field is final and set
 * once in the constructor. The variables are public fields with abstract setters, and the plain
 * getters read them back. The static inflate and bind methods fix the layout resource to
 * R.layout.transit_fragment_card_error_tips and hand the work to the data-binding runtime.
 * Overloads that take no component use DataBindingUtil's default component.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.CardErrorTipsFragment;

public abstract class TransitFragmentCardErrorTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrorTips;

  @Bindable
  public Integer mErrorType;

  @Bindable
  public CardErrorTipsFragment mFragment;

  @Bindable
  public String mTips;

  /**
   * The text view arrives already cast by the subclass; the other three arguments go to the
   * ViewDataBinding base.
   */
  public TransitFragmentCardErrorTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvErrorTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrorTips = tvErrorTips;
  }

  /**
   * Abstract, so the subclass decides how storing the value marks bindings for a rebind.
   */
  public abstract void setErrorType(@Nullable Integer errorType);

  @Nullable
  public Integer getErrorType() {
    return mErrorType;
  }

  public abstract void setFragment(@Nullable CardErrorTipsFragment fragment);

  @Nullable
  public CardErrorTipsFragment getFragment() {
    return mFragment;
  }

  public abstract void setTips(@Nullable String tips);

  @Nullable
  public String getTips() {
    return mTips;
  }

  @NonNull
  public static TransitFragmentCardErrorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the same chain as the other inflate methods: the four-argument overload first, then
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransitFragmentCardErrorTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransitFragmentCardErrorTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TransitFragmentCardErrorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the runtime creates the binding class tied to this layout id.
    return (TransitFragmentCardErrorTipsBinding)inflateInternal(inflater, R.layout.transit_fragment_card_error_tips, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TransitFragmentCardErrorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached until the caller adds it.
    return (TransitFragmentCardErrorTipsBinding)inflateInternal(inflater, R.layout.transit_fragment_card_error_tips, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TransitFragmentCardErrorTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this same layout; a view from another layout would yield a
    // binding that fails this cast.
    return (TransitFragmentCardErrorTipsBinding)bind(component, view, R.layout.transit_fragment_card_error_tips);
  }
}
