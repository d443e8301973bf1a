/*
 * Binding for a confirmation dialog layout with title, content, confirm and cancel texts and two
 * divider views. It carries two variables, each set through an abstract setter that a subclass
 * implements. The config supplies the texts and visibility flags, and the fragment is the dialog
 * itself. Static inflate and bind methods resolve through ViewDataBinding with this layout's
 * resource id, and the overloads without a component forward null to the ones that take it.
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
import com.elterix.transit.ui.card.dialog.ConfirmDialogFragment;

public abstract class TransitFragmentDialogConfirmBinding extends ViewDataBinding {
  /**
   * Source of every text and visibility flag in the subclass's binding pass. When it is null, that
   * pass writes null texts and hides the title, the cancel button and the second divider.
   */
  public ConfirmDialogFragment.ConfirmDialogConfig mConfig;

  /**
   * Stored for getFragment. Unlike the config, setting it does not schedule a view refresh in the
   * subclass.
   */
  public ConfirmDialogFragment mFragment;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvContent;

  public final TextView tvTitle;

  public final View viewDivider1;

  public final View viewDivider2;

  /**
   * Base ViewDataBinding setup runs first, then the six view references passed in by the subclass
   * are kept in final fields.
   */
  public TransitFragmentDialogConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvContent,
      TextView tvTitle, View viewDivider1, View viewDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  /**
   * The implementation stores the config in mConfig, marks it dirty and requests a rebind, so the
   * views update on the next binding pass.
   */
  public abstract void setConfig(ConfirmDialogFragment.ConfirmDialogConfig config);

  public ConfirmDialogFragment.ConfirmDialogConfig getConfig() {
    return mConfig;
  }

  public abstract void setFragment(ConfirmDialogFragment fragment);

  public ConfirmDialogFragment getFragment() {
    return mFragment;
  }

  public static TransitFragmentDialogConfirmBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TransitFragmentDialogConfirmBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent the root is not attached, and the caller must add it to a container.
    return ViewDataBinding.<TransitFragmentDialogConfirmBinding>inflateInternal(inflater, R.layout.transit_fragment_dialog_confirm, null, false, component);
  }

  public static TransitFragmentDialogConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TransitFragmentDialogConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<TransitFragmentDialogConfirmBinding>inflateInternal(inflater, R.layout.transit_fragment_dialog_confirm, root, attachToRoot, component);
  }

  public static TransitFragmentDialogConfirmBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransitFragmentDialogConfirmBinding bind(View view,
      Object component) {
    // The cast assumes the view came from the confirm dialog layout.
    return (TransitFragmentDialogConfirmBinding)bind(component, view, R.layout.transit_fragment_dialog_confirm);
  }
}
