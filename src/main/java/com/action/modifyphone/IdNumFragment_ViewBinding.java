/*
 * Connects an IdNumFragment to the views inside its inflated layout and later undoes that
 * connection. The constructor looks up each required view by id, casts it to the field's type,
 * stores it on the target, and hooks the back row and the Next button to the fragment's onClick
 * through debouncing listeners. unbind clears every field and listener, and it can succeed only
 * once per binding.
 */
package com.action.modifyphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class IdNumFragment_ViewBinding<T extends IdNumFragment> implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's own
   * fields have been nulled.
   */
  private View viewLlBack;

  private View viewBtnNext;

  public IdNumFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method that depend on this view, for the
    // library's message if the view cannot be found.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // Both clickable views forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIdnumber = Utils.findRequiredViewAsType(source, R.id.tv_idnumber, "field 'tvIdnumber'", TextView.class);
    target.etIdnumber = Utils.findRequiredViewAsType(source, R.id.et_idnumber, "field 'etIdnumber'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvTradepwd = Utils.findRequiredViewAsType(source, R.id.tv_tradepwd, "field 'tvTradepwd'", TextView.class);
    target.etTradepwd = Utils.findRequiredViewAsType(source, R.id.et_tradepwd, "field 'etTradepwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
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
    // A repeated unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvIdnumber = null;
    target.etIdnumber = null;
    target.tvName = null;
    target.etName = null;
    target.tvTradepwd = null;
    target.etTradepwd = null;
    target.btnNext = null;

    // Listeners are removed through the stored views because the target's fields are already null
    // at this point.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
