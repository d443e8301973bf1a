/*
 * Declares the view fields and bindable variables of the card-result layout, plus static factories
 * that inflate it or attach to an inflated view. The variable setters are left to a subclass. The
 * constructor receives every view already resolved and only stores it, so the subclass decides
 * which mapped slot feeds which field. The four getters return whatever the matching setter last
 * stored. Each inflate or bind overload without a component passes DataBindingUtil's default
 * component on to the overload that takes one.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.CardResultsFragment;
import com.elterix.transit.ui.widget.banner.BannerView;
import com.elterix.transit.ui.widget.roundview.RoundLinearLayout;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitFragmentCardResultBinding extends ViewDataBinding {
  /**
   * These fields are the views reachable by id in the layout. includeTitle is the binding object
   * of the included title layout, not a View, so callers reach the title's views through its own
   * fields.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final TransitIncludeTitleBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final RoundLinearLayout layoutCardError;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final RoundTextView tvComplete;

  @NonNull
  public final TextView tvResultDescribe;

  @Bindable
  public CardResultsFragment mFragment;

  @Bindable
  public String mResultDescribe;

  @Bindable
  public String mResultTitle;

  @Bindable
  public String mTitle;

  /**
   * _localFieldCount is the number of observables the subclass watches and is passed straight to
   * ViewDataBinding.
   */
  public TransitFragmentCardResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerView bannerView, TransitIncludeTitleBinding includeTitle,
      AppCompatImageView ivCard, AppCompatImageView ivResult, ConstraintLayout layoutCard,
      RoundLinearLayout layoutCardError, LinearLayout llSuccess, TextView tvBalance,
      RoundTextView tvComplete, TextView tvResultDescribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.includeTitle = includeTitle;
    this.ivCard = ivCard;
    this.ivResult = ivResult;
    this.layoutCard = layoutCard;
    this.layoutCardError = layoutCardError;
    this.llSuccess = llSuccess;
    this.tvBalance = tvBalance;
    this.tvComplete = tvComplete;
    this.tvResultDescribe = tvResultDescribe;
  }

  /**
   * Implementations store the value, mark a dirty bit and request a rebind. The getter below only
   * returns the stored field and triggers no binding.
   */
  public abstract void setFragment(@Nullable CardResultsFragment fragment);

  @Nullable
  public CardResultsFragment getFragment() {
    return mFragment;
  }

  public abstract void setResultDescribe(@Nullable String resultDescribe);

  @Nullable
  public String getResultDescribe() {
    return mResultDescribe;
  }

  public abstract void setResultTitle(@Nullable String resultTitle);

  @Nullable
  public String getResultTitle() {
    return mResultTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static TransitFragmentCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransitFragmentCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates transit_fragment_card_result and returns its binding; root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return ViewDataBinding.<TransitFragmentCardResultBinding>inflateInternal(inflater, R.layout.transit_fragment_card_result, root, attachToRoot, component);
  }

  @NonNull
  public static TransitFragmentCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransitFragmentCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned without being attached
    // anywhere.
    return ViewDataBinding.<TransitFragmentCardResultBinding>inflateInternal(inflater, R.layout.transit_fragment_card_result, null, false, component);
  }

  public static TransitFragmentCardResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransitFragmentCardResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of this layout.
    return (TransitFragmentCardResultBinding)bind(component, view, R.layout.transit_fragment_card_result);
  }
}
