/*
 * Connects a LoginFragment to the views in its layout. The constructor looks up every required
 * view by id, casts it and stores it in the fragment's fields. It gives the close, check-box,
 * login, forget and register views debouncing listeners that all call the fragment's single
 * onClick. unbind nulls all twelve fields, removes those five listeners and then clears target, so
 * it may run only once per binding.
 */
package com.action.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.widget.CircleImageView;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * These five views are held here apart from the fragment's fields, so unbind can still remove
   * their listeners after the fragment's fields are nulled.
   */
  private View ivCloseView;

  private View ivCheckBoxView;

  private View btnLoginView;

  private View llForgetView;

  private View btnRegisterView;

  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // When the id is missing or the view has the wrong type, findRequiredView and castView throw
    // with the described field name, so layout mismatches fail when the fragment binds.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // All five listeners call the same onClick, which tells them apart by view id. The debouncing
    // base class suppresses rapid repeat taps, so a double tap on login starts a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These seven views are only read or written by the fragment and get no listener, so no
    // reference to them is kept here.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check_box, "field 'ivCheckBox' and method 'onClick'");
    target.ivCheckBox = Utils.castView(view, R.id.iv_check_box, "field 'ivCheckBox'", ImageView.class);
    ivCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forget, "field 'llForget' and method 'onClick'");
    target.llForget = Utils.castView(view, R.id.ll_forget, "field 'llForget'", LinearLayout.class);
    llForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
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
    // A binding that is already cleared has a null target, and a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.llLogin = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvPassword = null;
    target.etPassword = null;
    target.ivCheckBox = null;
    target.btnLogin = null;
    target.llForget = null;
    target.btnRegister = null;

    // Each listener captures the fragment, so removing it stops a surviving view from keeping the
    // fragment reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivCheckBoxView.setOnClickListener(null);
    ivCheckBoxView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    llForgetView.setOnClickListener(null);
    llForgetView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    this.target = null;
  }
}
