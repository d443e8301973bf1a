/*
 * Connects the RegisterSecondFragment layout to the fragment. The constructor looks up each view
 * by id and writes it into the target's fields. It also gives the back row and the register button
 * listeners that pass clicks to target.onClick. The binding keeps the target and the two clickable
 * views so that unbind can later clear the fields and remove the listeners. unbind can run only
 * once after construction, and a second call throws.
 */
package com.action.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class RegisterSecondFragment_ViewBinding<T extends RegisterSecondFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View llBackView;

  private View btnRegistView;

  public RegisterSecondFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views only need lookup and cast, since they have no click handlers.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    target.etRepeat = Utils.findRequiredViewAsType(source, R.id.et_repeat, "field 'etRepeat'", EditText.class);
    // The register button is wired the same way as the back row, both ending in the same onClick.
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onClick'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
    btnRegistView = view;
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
    // Guards against double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvPassword = null;
    target.etPassword = null;
    target.tvRepeat = null;
    target.etRepeat = null;
    target.btnRegist = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // fragment reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;

    this.target = null;
  }
}
