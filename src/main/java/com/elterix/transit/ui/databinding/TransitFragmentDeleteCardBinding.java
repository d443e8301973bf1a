/*
 * Declares the typed view handles and the three bindable variables of the delete-card screen
 * layout, and leaves the setters abstract so a subclass decides how each change reaches the views.
 * Static inflate and bind methods create an instance for transit_fragment_delete_card, or attach
 * one to an existing view, through ViewDataBinding and cast the result to this type. Each getter
 * only returns the last value passed to the matching setter.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.CardViewModel;
import com.elterix.transit.ui.card.refund.DeleteCardFragment;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitFragmentDeleteCardBinding extends ViewDataBinding {
  public final AppCompatImageView ivCard;

  public final TextView tvBalance;

  public final RoundTextView tvDeleteCard;

  public final TextView tvTips;

  public final TextView tvUserName;

  /**
   * Click target for the screen's back, empower and delete actions; the subclass reads it when a
   * click happens, not when binding.
   */
  public DeleteCardFragment mFragment;

  /**
   * Boxed, so it may be null; the subclass unboxes null as false, which shows the normal state
   * rather than the confirmation state.
   */
  public Boolean mShowEmpower;

  /**
   * Supplies the card and config LiveData whose values fill the balance text and the app code name
   * text.
   */
  public CardViewModel mCardViewModel;

  /**
   * The view arguments come from slots of the bindings array that the subclass maps from the
   * layout; _localFieldCount sets how many observable fields the binding can watch, and the
   * subclass passes 2.
   */
  public TransitFragmentDeleteCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCard, TextView tvBalance,
      RoundTextView tvDeleteCard, TextView tvTips, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCard = ivCard;
    this.tvBalance = tvBalance;
    this.tvDeleteCard = tvDeleteCard;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
  }

  public abstract void setFragment(DeleteCardFragment fragment);

  public DeleteCardFragment getFragment() {
    return mFragment;
  }

  public abstract void setShowEmpower(Boolean showEmpower);

  public Boolean getShowEmpower() {
    return mShowEmpower;
  }

  public abstract void setCardViewModel(CardViewModel cardViewModel);

  public CardViewModel getCardViewModel() {
    return mCardViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  public static TransitFragmentDeleteCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read but a null component is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TransitFragmentDeleteCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (TransitFragmentDeleteCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_delete_card, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added somewhere.
   */
  public static TransitFragmentDeleteCardBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TransitFragmentDeleteCardBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (TransitFragmentDeleteCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_delete_card, null, false, bindingComponent);
  }

  /**
   * Attaches to a view tree already inflated from transit_fragment_delete_card instead of
   * inflating a new one.
   */
  public static TransitFragmentDeleteCardBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransitFragmentDeleteCardBinding bind(View view,
      Object bindingComponent) {
    return (TransitFragmentDeleteCardBinding)bind(bindingComponent, view, R.layout.transit_fragment_delete_card);
  }
}
