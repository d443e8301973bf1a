/*
 * Declares the view fields and bindable variables for the card screen layout, which a concrete
 * subclass supplies from the inflated view tree. Each view field is final and set once in the
 * constructor. The three bindable variables are public fields with abstract setters, and the
 * getters read those fields directly. The static inflate and bind methods fix the layout resource
 * and leave the building of the concrete instance to the data-binding runtime; overloads without a
 * component use DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.CardFragment;
import com.elterix.transit.ui.card.CardViewModel;
import com.elterix.transit.ui.widget.banner.BannerView;
import com.elterix.transit.ui.widget.page.PageSwipeRefreshLayout;
import com.elterix.transit.ui.widget.page.PagerIndicatorView;
import com.elterix.transit.ui.widget.roundview.RoundLinearLayout;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitFragmentCardBinding extends ViewDataBinding {
  @NonNull
  public final BannerView bannerView;

  /**
   * The included title layout has its own binding object, and its views and variables are reached
   * through this field.
   */
  @NonNull
  public final TransitIncludeTitleBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final AppCompatImageView ivCardSubIcon;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final RoundLinearLayout layoutCardError;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutFunction;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutNotify;

  @NonNull
  public final LinearLayout layoutSpecialCardInfo;

  @NonNull
  public final PagerIndicatorView pagerIndicatorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceHint;

  @NonNull
  public final TextView tvCardSubType;

  @NonNull
  public final TextView tvCardValidity;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final RoundTextView tvRecharge;

  /**
   * getCardViewModel reads this field. Whether setting it changes any view depends on the subclass
   * setter.
   */
  @Bindable
  public CardViewModel mCardViewModel;

  @Bindable
  public CardFragment mFragment;

  @Bindable
  public String mTitle;

  /**
   * The view arguments arrive already cast by the subclass and are stored unchanged.
   * _bindingComponent, _root and _localFieldCount go to the ViewDataBinding base.
   */
  public TransitFragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView bannerView, TransitIncludeTitleBinding includeTitle, AppCompatImageView ivCard,
      AppCompatImageView ivCardSubIcon, AppCompatImageView ivLoading,
      RoundLinearLayout layoutCardError, LinearLayout layoutError, LinearLayout layoutFunction,
      LinearLayout layoutLoading, LinearLayout layoutNotify, LinearLayout layoutSpecialCardInfo,
      PagerIndicatorView pagerIndicatorView, RecyclerView recyclerView,
      PageSwipeRefreshLayout swipeRefreshLayout, TextView tvBalance, TextView tvBalanceHint,
      TextView tvCardSubType, TextView tvCardValidity, TextView tvError, TextView tvNotify,
      RoundTextView tvRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.includeTitle = includeTitle;
    this.ivCard = ivCard;
    this.ivCardSubIcon = ivCardSubIcon;
    this.ivLoading = ivLoading;
    this.layoutCardError = layoutCardError;
    this.layoutError = layoutError;
    this.layoutFunction = layoutFunction;
    this.layoutLoading = layoutLoading;
    this.layoutNotify = layoutNotify;
    this.layoutSpecialCardInfo = layoutSpecialCardInfo;
    this.pagerIndicatorView = pagerIndicatorView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBalance = tvBalance;
    this.tvBalanceHint = tvBalanceHint;
    this.tvCardSubType = tvCardSubType;
    this.tvCardValidity = tvCardValidity;
    this.tvError = tvError;
    this.tvNotify = tvNotify;
    this.tvRecharge = tvRecharge;
  }

  /**
   * These setters are abstract so that the subclass decides which dirty bits to set and whether to
   * request a rebind after storing the value.
   */
  public abstract void setCardViewModel(@Nullable CardViewModel cardViewModel);

  @Nullable
  public CardViewModel getCardViewModel() {
    return mCardViewModel;
  }

  public abstract void setFragment(@Nullable CardFragment fragment);

  @Nullable
  public CardFragment getFragment() {
    return mFragment;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static TransitFragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so every inflate path
    // ends in inflateInternal with R.layout.transit_fragment_card.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransitFragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form passes no parent, so the inflated view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransitFragmentCardBinding bind(@NonNull View view) {
    // This method works on a view that is already inflated from this layout and does not inflate a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TransitFragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.transit_fragment_card and returns the binding the runtime
    // creates for that layout, which is why the cast to this type holds.
    return (TransitFragmentCardBinding)inflateInternal(inflater, R.layout.transit_fragment_card, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TransitFragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root stands alone until the caller
    // adds it.
    return (TransitFragmentCardBinding)inflateInternal(inflater, R.layout.transit_fragment_card, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TransitFragmentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from this same layout id.
    return (TransitFragmentCardBinding)bind(component, view, R.layout.transit_fragment_card);
  }
}
