/*
 * Wraps the transit_include_input_number layout, a keypad of ten digit keys plus decimal, clean,
 * retract and confirm views inside clInputNumber. It also carries four bindable variables: an
 * integer flag, a NoCardFragment, a RechargeFragment and a showDecimal switch. Getters read the
 * stored fields directly, while the setters are abstract so the implementing class can store each
 * value and schedule a rebind. Inflate and bind overloads resolve the layout by id and fall back
 * to DataBindingUtil's default component.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.issue.NoCardFragment;
import com.elterix.transit.ui.card.recharge.RechargeFragment;
import com.elterix.transit.ui.widget.BorderTextView;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitIncludeInputNumberBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInputNumber;

  @NonNull
  public final AppCompatImageView ivClean;

  @NonNull
  public final AppCompatImageView ivRetract;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final BorderTextView tvDecimal;

  /**
   * Unlike keys 1 to 9, tvNum0 is typed as a plain TextView, so code reaching the zero key needs
   * that type.
   */
  @NonNull
  public final TextView tvNum0;

  @NonNull
  public final BorderTextView tvNum1;

  @NonNull
  public final BorderTextView tvNum2;

  @NonNull
  public final BorderTextView tvNum3;

  @NonNull
  public final BorderTextView tvNum4;

  @NonNull
  public final BorderTextView tvNum5;

  @NonNull
  public final BorderTextView tvNum6;

  @NonNull
  public final BorderTextView tvNum7;

  @NonNull
  public final BorderTextView tvNum8;

  @NonNull
  public final BorderTextView tvNum9;

  /**
   * mFlag is a nullable Integer and stays null until set, so readers must not unbox it blindly.
   */
  @Bindable
  public Integer mFlag;

  /**
   * Both fragment references can be held together, and either can be null until its setter is
   * called.
   */
  @Bindable
  public NoCardFragment mFragmentNoCard;

  @Bindable
  public RechargeFragment mFragmentRecharge;

  /**
   * mShowDecimal is a boxed Boolean and is null until set.
   */
  @Bindable
  public Boolean mShowDecimal;

  /**
   * View arguments are assigned one to one, so the subclass must pass them in exactly this order.
   */
  public TransitIncludeInputNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clInputNumber, AppCompatImageView ivClean,
      AppCompatImageView ivRetract, RoundTextView tvConfirm, BorderTextView tvDecimal,
      TextView tvNum0, BorderTextView tvNum1, BorderTextView tvNum2, BorderTextView tvNum3,
      BorderTextView tvNum4, BorderTextView tvNum5, BorderTextView tvNum6, BorderTextView tvNum7,
      BorderTextView tvNum8, BorderTextView tvNum9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInputNumber = clInputNumber;
    this.ivClean = ivClean;
    this.ivRetract = ivRetract;
    this.tvConfirm = tvConfirm;
    this.tvDecimal = tvDecimal;
    this.tvNum0 = tvNum0;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvNum7 = tvNum7;
    this.tvNum8 = tvNum8;
    this.tvNum9 = tvNum9;
  }

  @NonNull
  public static TransitIncludeInputNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransitIncludeInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent returns an unattached keypad that the caller must place in a
    // container.
    return (TransitIncludeInputNumberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.transit_include_input_number, null, false, component);
  }

  @NonNull
  public static TransitIncludeInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransitIncludeInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the keypad is added to root, and with a null root no parent layout
    // params are applied.
    return (TransitIncludeInputNumberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.transit_include_input_number, root, attachToRoot, component);
  }

  @NonNull
  public static TransitIncludeInputNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransitIncludeInputNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed here must be the root of an inflated copy of this layout, because binding
    // looks it up by this layout id.
    return (TransitIncludeInputNumberBinding)bind(component, view, R.layout.transit_include_input_number);
  }

  @Nullable
  public Integer getFlag() {
    // The getter returns the public field as is. Writing mFlag directly stores a value without
    // calling setFlag, so any rebind the setter would request does not happen.
    return mFlag;
  }

  @Nullable
  public NoCardFragment getFragmentNoCard() {
    return mFragmentNoCard;
  }

  @Nullable
  public RechargeFragment getFragmentRecharge() {
    return mFragmentRecharge;
  }

  @Nullable
  public Boolean getShowDecimal() {
    return mShowDecimal;
  }

  /**
   * Each abstract setter is implemented by the concrete binding, which decides how the value is
   * stored and when bindings are rerun.
   */
  public abstract void setFlag(@Nullable Integer flag);

  public abstract void setFragmentNoCard(@Nullable NoCardFragment fragmentNoCard);

  public abstract void setFragmentRecharge(@Nullable RechargeFragment fragmentRecharge);

  public abstract void setShowDecimal(@Nullable Boolean showDecimal);
}
