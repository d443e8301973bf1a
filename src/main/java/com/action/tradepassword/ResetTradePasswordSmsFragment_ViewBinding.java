/*
 * Binds the views of ResetTradePasswordSmsFragment in the ButterKnife style. The constructor finds
 * each required view under the given source view, casts it into the fragment's matching field, and
 * sends clicks on the back row and both buttons to the fragment's single onClick. unbind reverses
 * this by clearing the fields and the listeners, and it may run only once per binding.
 */
package com.action.tradepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class ResetTradePasswordSmsFragment_ViewBinding<T extends ResetTradePasswordSmsFragment> implements Unbinder {
  /**
   * Stays set until unbind runs; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View llBackView;

  private View btnGetSmsView;

  private View btnNextView;

  public ResetTradePasswordSmsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_sms, "field 'btnGetSms' and method 'onClick'");
    target.btnGetSms = Utils.castView(view, R.id.btn_get_sms, "field 'btnGetSms'", Button.class);
    btnGetSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    // A second unbind throws instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvSms = null;
    target.etSms = null;
    target.btnGetSms = null;
    target.btnNext = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer hold on to it.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnGetSmsView.setOnClickListener(null);
    btnGetSmsView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
