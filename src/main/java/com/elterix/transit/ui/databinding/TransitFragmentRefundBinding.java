/*
 * Declares the binding for the refund layout. Its constructor fixes final references to six views,
 * one of them an included service-error binding. Four bindable variables are set by a concrete
 * subclass through the abstract setters, and the getters return the stored fields directly. The
 * static inflate and bind factories all go through ViewDataBinding with
 * R.layout.transit_fragment_refund, and the overloads without a binding component pass null.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.CardViewModel;
import com.elterix.transit.ui.card.refund.RefundFragment;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitFragmentRefundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCard;

  /**
   * This is a binding for an included layout rather than a plain view, so it carries its own
   * variables and dirty state.
   */
  @NonNull
  public final TransitIncludeErrorServiceRetryBinding layoutServiceError;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserName;

  /**
   * mCardViewModel, mFragment, mShowEmpower and mShowRefund are written by the subclass setters;
   * reading them here does not refresh any view.
   */
  @Bindable
  public CardViewModel mCardViewModel;

  @Bindable
  public RefundFragment mFragment;

  /**
   * Boxed Booleans, so null is a possible value distinct from false.
   */
  @Bindable
  public Boolean mShowEmpower;

  @Bindable
  public Boolean mShowRefund;

  /**
   * The view arguments are supplied by the subclass; _localFieldCount tells the base class how
   * many observed fields the subclass registers.
   */
  public TransitFragmentRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCard, TransitIncludeErrorServiceRetryBinding layoutServiceError,
      TextView tvAmount, RoundTextView tvConfirm, TextView tvTips, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCard = ivCard;
    this.layoutServiceError = layoutServiceError;
    this.tvAmount = tvAmount;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
  }

  /**
   * Abstract: each setter's effect on the views is defined in the concrete binding for this
   * layout.
   */
  public abstract void setCardViewModel(@Nullable CardViewModel cardViewModel);

  @Nullable
  public CardViewModel getCardViewModel() {
    return mCardViewModel;
  }

  public abstract void setFragment(@Nullable RefundFragment fragment);

  @Nullable
  public RefundFragment getFragment() {
    return mFragment;
  }

  public abstract void setShowEmpower(@Nullable Boolean showEmpower);

  @Nullable
  public Boolean getShowEmpower() {
    return mShowEmpower;
  }

  public abstract void setShowRefund(@Nullable Boolean showRefund);

  @Nullable
  public Boolean getShowRefund() {
    return mShowRefund;
  }

  @NonNull
  public static TransitFragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TransitFragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TransitFragmentRefundBinding>inflateInternal(inflater, R.layout.transit_fragment_refund, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TransitFragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TransitFragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so attaching the view is left to the caller.
    return ViewDataBinding.<TransitFragmentRefundBinding>inflateInternal(inflater, R.layout.transit_fragment_refund, null, false, bindingComponent);
  }

  @NonNull
  public static TransitFragmentRefundBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static TransitFragmentRefundBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind picks the binding class from the given layout id, and the result is
    // cast to this type.
    return (TransitFragmentRefundBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.transit_fragment_refund);
  }
}
