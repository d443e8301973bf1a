/*
 * Binding for an identity input dialog layout. It holds two edit texts, a secure icon and label, a
 * confirm button, and a fragment variable set through an abstract setter. Static inflate and bind
 * methods resolve through ViewDataBinding with this layout's resource id. The overloads without a
 * component forward null to the deprecated ones that take it.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.dialog.InputIdentityDialogFragment;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitFragmentDialogInputIdentityBinding extends ViewDataBinding {
  /**
   * Read at click time by the subclass's callback. It stays null until setFragment runs.
   */
  public InputIdentityDialogFragment mFragment;

  /**
   * No binding expression writes to the two edit texts in the subclass, so their content comes
   * only from user input or from code using these fields.
   */
  public final EditText etId;

  public final EditText etName;

  public final AppCompatImageView ivSecure;

  public final RoundTextView tvConfirm;

  public final TextView tvSecure;

  /**
   * Base ViewDataBinding setup runs first, then the five view references from the subclass are
   * kept in final fields.
   */
  public TransitFragmentDialogInputIdentityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etId, EditText etName, AppCompatImageView ivSecure,
      RoundTextView tvConfirm, TextView tvSecure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etId = etId;
    this.etName = etName;
    this.ivSecure = ivSecure;
    this.tvConfirm = tvConfirm;
    this.tvSecure = tvSecure;
  }

  /**
   * The implementation stores the fragment, sets a dirty bit and requests a rebind.
   */
  public abstract void setFragment(InputIdentityDialogFragment fragment);

  public InputIdentityDialogFragment getFragment() {
    return mFragment;
  }

  public static TransitFragmentDialogInputIdentityBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TransitFragmentDialogInputIdentityBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent the root is not attached, and the caller must add it to a container.
    return ViewDataBinding.<TransitFragmentDialogInputIdentityBinding>inflateInternal(inflater, R.layout.transit_fragment_dialog_input_identity, null, false, component);
  }

  public static TransitFragmentDialogInputIdentityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TransitFragmentDialogInputIdentityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the root is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<TransitFragmentDialogInputIdentityBinding>inflateInternal(inflater, R.layout.transit_fragment_dialog_input_identity, root, attachToRoot, component);
  }

  public static TransitFragmentDialogInputIdentityBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransitFragmentDialogInputIdentityBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from the identity input layout.
    return (TransitFragmentDialogInputIdentityBinding)bind(component, view, R.layout.transit_fragment_dialog_input_identity);
  }
}
