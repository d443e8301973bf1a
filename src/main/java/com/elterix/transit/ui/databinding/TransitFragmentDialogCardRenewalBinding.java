/*
 * Binding for the card renewal dialog layout. It holds fixed references to the loading and success
 * panels and their images, the period text and the confirm button, plus a fragment variable that a
 * subclass stores through setFragment. Every static inflate or bind method ends in ViewDataBinding
 * inflateInternal or bind with this layout's resource id, so the data binding library picks the
 * concrete class from the layout. The overloads without a component forward null to the deprecated
 * overloads that take one.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.dialog.CardRenewalDialogFragment;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitFragmentDialogCardRenewalBinding extends ViewDataBinding {
  /**
   * Read by getFragment and by subclasses. It stays null until setFragment runs, so any code
   * reading it at click time has to allow for null.
   */
  public CardRenewalDialogFragment mFragment;

  public final AppCompatImageView ivLoading;

  public final AppCompatImageView ivSuccess;

  public final LinearLayout layoutLoading;

  public final LinearLayout layoutSuccess;

  public final RoundTextView tvConfirm;

  public final TextView tvPeriod;

  /**
   * A subclass passes in the views it found in the layout. Base ViewDataBinding setup runs first,
   * and then each reference is kept in a final field. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  public TransitFragmentDialogCardRenewalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivLoading, AppCompatImageView ivSuccess,
      LinearLayout layoutLoading, LinearLayout layoutSuccess, RoundTextView tvConfirm,
      TextView tvPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.ivSuccess = ivSuccess;
    this.layoutLoading = layoutLoading;
    this.layoutSuccess = layoutSuccess;
    this.tvConfirm = tvConfirm;
    this.tvPeriod = tvPeriod;
  }

  /**
   * The shown implementation stores the fragment in mFragment, sets a dirty bit and requests a
   * rebind.
   */
  public abstract void setFragment(CardRenewalDialogFragment fragment);

  public CardRenewalDialogFragment getFragment() {
    return mFragment;
  }

  public static TransitFragmentDialogCardRenewalBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TransitFragmentDialogCardRenewalBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied, and the
    // caller has to place the returned root view itself.
    return ViewDataBinding.<TransitFragmentDialogCardRenewalBinding>inflateInternal(inflater, R.layout.transit_fragment_dialog_card_renewal, null, false, component);
  }

  public static TransitFragmentDialogCardRenewalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TransitFragmentDialogCardRenewalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<TransitFragmentDialogCardRenewalBinding>inflateInternal(inflater, R.layout.transit_fragment_dialog_card_renewal, root, attachToRoot, component);
  }

  public static TransitFragmentDialogCardRenewalBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransitFragmentDialogCardRenewalBinding bind(View view,
      Object component) {
    // Calls ViewDataBinding's static lookup for this layout id. The cast assumes the view was
    // inflated from this layout.
    return (TransitFragmentDialogCardRenewalBinding)bind(component, view, R.layout.transit_fragment_dialog_card_renewal);
  }
}
