/*
 * Declares the phone dialog's view handle, tvPhoneNumber, and two bindable variables, the dialog
 * fragment and a PayChannel, whose setters a subclass implements. Static inflate and bind methods
 * produce an instance for transit_fragment_dialog_call_phone through ViewDataBinding and cast it
 * to this type. Each getter hands back the last value passed to the matching setter.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.dialog.CallPhoneDialogFragment;
import com.elterix.transit.ui.card.pay.PayChannel;

public abstract class TransitFragmentDialogCallPhoneBinding extends ViewDataBinding {
  public final TextView tvPhoneNumber;

  /**
   * Receives the dismiss call when the bound clickable view is tapped.
   */
  public CallPhoneDialogFragment mFragment;

  /**
   * Set through setInfo or through setVariable with BR.info.
   */
  public PayChannel mInfo;

  /**
   * tvPhoneNumber is the only view with an id, so it is the only one exposed here; the subclass
   * passes 0 for _localFieldCount.
   */
  public TransitFragmentDialogCallPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPhoneNumber = tvPhoneNumber;
  }

  public abstract void setFragment(CallPhoneDialogFragment fragment);

  public CallPhoneDialogFragment getFragment() {
    return mFragment;
  }

  public abstract void setInfo(PayChannel info);

  public PayChannel getInfo() {
    return mInfo;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the layout is
   * added to it.
   */
  public static TransitFragmentDialogCallPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read but a null component is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TransitFragmentDialogCallPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (TransitFragmentDialogCallPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_dialog_call_phone, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and passes a null component.
   */
  public static TransitFragmentDialogCallPhoneBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TransitFragmentDialogCallPhoneBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (TransitFragmentDialogCallPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_dialog_call_phone, null, false, bindingComponent);
  }

  /**
   * Expects a view already inflated from transit_fragment_dialog_call_phone.
   */
  public static TransitFragmentDialogCallPhoneBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransitFragmentDialogCallPhoneBinding bind(View view,
      Object bindingComponent) {
    return (TransitFragmentDialogCallPhoneBinding)bind(bindingComponent, view, R.layout.transit_fragment_dialog_call_phone);
  }
}
