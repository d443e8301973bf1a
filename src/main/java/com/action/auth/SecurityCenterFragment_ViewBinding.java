/*
 * Connects the SecurityCenterFragment layout to the fragment. The constructor looks up every bound
 * view by id and stores it in the target. The back row and the four option rows each get a
 * debounced listener that calls target.onClick with the clicked view. Those five clickable views
 * are also kept here so that unbind can later remove their listeners and null the fields. unbind
 * may run only once, and a second call throws IllegalStateException.
 */
package com.action.auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class SecurityCenterFragment_ViewBinding<T extends SecurityCenterFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  protected T target;

  /**
   * Each of the five View fields exists only to detach its listener in unbind.
   */
  private View llBackView;

  private View llTradePasswordView;

  private View llModifyLoginPasswordView;

  private View llResetLoginPasswordView;

  private View llModifyPhoneView;

  public SecurityCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming the field and method when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Suppresses rapid repeat clicks, then hands the view to target.onClick, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title and status texts are only looked up and cast, since they have no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // The four option rows follow the same pattern: lookup, cast, keep for unbind, debounced
    // forward to onClick.
    view = Utils.findRequiredView(source, R.id.ll_trade_password, "field 'llTradePassword' and method 'onClick'");
    target.llTradePassword = Utils.castView(view, R.id.ll_trade_password, "field 'llTradePassword'", LinearLayout.class);
    llTradePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Change-login-password row.
    view = Utils.findRequiredView(source, R.id.ll_modify_login_password, "field 'llModifyLoginPassword' and method 'onClick'");
    target.llModifyLoginPassword = Utils.castView(view, R.id.ll_modify_login_password, "field 'llModifyLoginPassword'", LinearLayout.class);
    llModifyLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Reset-login-password row.
    view = Utils.findRequiredView(source, R.id.ll_reset_login_password, "field 'llResetLoginPassword' and method 'onClick'");
    target.llResetLoginPassword = Utils.castView(view, R.id.ll_reset_login_password, "field 'llResetLoginPassword'", LinearLayout.class);
    llResetLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Change-phone row.
    view = Utils.findRequiredView(source, R.id.ll_modify_phone, "field 'llModifyPhone' and method 'onClick'");
    target.llModifyPhone = Utils.castView(view, R.id.ll_modify_phone, "field 'llModifyPhone'", LinearLayout.class);
    llModifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to the views.
    target.llBack = null;
    target.tvTitle = null;
    target.tvState = null;
    target.llTradePassword = null;
    target.llModifyLoginPassword = null;
    target.llResetLoginPassword = null;
    target.llModifyPhone = null;

    // Each listener is removed before its stored view reference is cleared, so no view keeps a
    // listener that reaches the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llTradePasswordView.setOnClickListener(null);
    llTradePasswordView = null;
    llModifyLoginPasswordView.setOnClickListener(null);
    llModifyLoginPasswordView = null;
    llResetLoginPasswordView.setOnClickListener(null);
    llResetLoginPasswordView = null;
    llModifyPhoneView.setOnClickListener(null);
    llModifyPhoneView = null;

    // Marks this binding as released for the guard above.
    this.target = null;
  }
}
