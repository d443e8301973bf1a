/*
 * Connects the second-step fragment's fields to views in its inflated layout and sends clicks on
 * the back row and the submit button to the fragment's onClick. The constructor finds each view by
 * id, casts it to the field's type and stores it on the target. It keeps its own references to the
 * two clickable views so unbind can detach their listeners. unbind nulls every bound field and
 * then target, so a second call throws IllegalStateException.
 */
package com.action.loginpassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

/**
 * 重设登录密码
 */
public class ResetLoginPasswordResetFragment_ViewBinding<T extends ResetLoginPasswordResetFragment> implements Unbinder {
  /**
   * Fragment that receives the bindings; it is set to null at the end of unbind, and that null is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from target.llBack so its listener can still be removed after that field has been
   * nulled.
   */
  private View llBackView;

  private View btnSubmitView;

  public ResetLoginPasswordResetFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener filters out a rapid repeat tap before doClick forwards the event to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLoginpwd = Utils.findRequiredViewAsType(source, R.id.tv_loginpwd, "field 'tvLoginpwd'", TextView.class);
    target.etLoginpwd = Utils.findRequiredViewAsType(source, R.id.et_loginpwd, "field 'etLoginpwd'", EditText.class);
    target.tvConfirmpwd = Utils.findRequiredViewAsType(source, R.id.tv_confirmpwd, "field 'tvConfirmpwd'", TextView.class);
    target.etConfirmpwd = Utils.findRequiredViewAsType(source, R.id.et_confirmpwd, "field 'etConfirmpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvLoginpwd = null;
    target.etLoginpwd = null;
    target.tvConfirmpwd = null;
    target.etConfirmpwd = null;
    target.btnSubmit = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold a path
    // back to the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
