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
 * Connects ModifyLoginPasswordFragment to its inflated layout. The constructor looks up each
 * annotated view by id, casts it to the field's type, and routes clicks on ll_back and btn_submit
 * to target.onClick. unbind reverses this by nulling the fields and removing both click listeners,
 * and it may be called once.
 */
public class ModifyLoginPasswordFragment_ViewBinding<T extends ModifyLoginPasswordFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on the back view; submitClickView serves
   * the same purpose for submit.
   */
  private View backClickView;

  private View submitClickView;

  public ModifyLoginPasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backClickView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOldpwd = Utils.findRequiredViewAsType(source, R.id.tv_oldpwd, "field 'tvOldpwd'", TextView.class);
    target.etOldpwd = Utils.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'etOldpwd'", EditText.class);
    target.tvNewpwd = Utils.findRequiredViewAsType(source, R.id.tv_newpwd, "field 'tvNewpwd'", TextView.class);
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    target.tvConfirmpwd = Utils.findRequiredViewAsType(source, R.id.tv_confirmpwd, "field 'tvConfirmpwd'", TextView.class);
    target.etConfirmpwd = Utils.findRequiredViewAsType(source, R.id.et_confirmpwd, "field 'etConfirmpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    // Same debouncing on submit, so a quick double tap does not run validation and the request
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of a successful unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvOldpwd = null;
    target.etOldpwd = null;
    target.tvNewpwd = null;
    target.etNewpwd = null;
    target.tvConfirmpwd = null;
    target.etConfirmpwd = null;
    target.btnSubmit = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners, which capture target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    this.target = null;
  }
}
