/*
 * Binds the name-verification fragment's views by resource id into the target's fields, and routes
 * clicks on the submit button and the back area to target.onClick. The constructor does every
 * lookup at once. unbind reverses this: it nulls every bound field, detaches both click listeners
 * and drops the target, so the fragment must not touch these fields afterwards.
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

public class NameVerificationFragment_ViewBinding<T extends NameVerificationFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on the null value to detect a second
   * call.
   */
  protected T target;

  /**
   * Kept apart from target.btnSubmit because unbind nulls that field before it detaches the
   * listener through this reference.
   */
  private View btnSubmitView;

  private View llBackView;

  public NameVerificationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tvIdNum'", TextView.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    // The lookup throws when the id is absent from the layout, so a layout without btn_submit
    // breaks binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCard = null;
    target.etCard = null;
    target.tvName = null;
    target.etName = null;
    target.tvIdNum = null;
    target.etIdNum = null;
    target.btnSubmit = null;
    target.llBack = null;
    target.tvTitle = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
