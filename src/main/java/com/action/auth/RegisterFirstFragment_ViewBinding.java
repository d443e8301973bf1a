/*
 * Binds the first registration step's views by id into its fields. It wires five of them (the back
 * area, get-code button, check box, agreement text and next button) to the fragment's single
 * onClick, which tells them apart by view id. unbind reverses this in a fixed order: it nulls all
 * ten bound fields, detaches the five listeners through the views kept here, then clears the
 * target so a later call throws.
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

public class RegisterFirstFragment_ViewBinding<T extends RegisterFirstFragment> implements Unbinder {
  protected T target;

  /**
   * The five view fields below keep the clickable views reachable after unbind has nulled the
   * matching target fields, so their listeners can still be removed.
   */
  private View llBackView;

  private View btnGetSmsView;

  private View ivCheckBoxView;

  private View tvProtocolView;

  private View btnNextView;

  public RegisterFirstFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if its id is missing from the layout, so a mismatched layout
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // All five listeners are debounced, so a quick double tap on any of them produces one onClick
    // call.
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
    // setOnClickListener also makes the view clickable, which is why the fragment's initView,
    // running after binding, sets this button unclickable again.
    view = Utils.findRequiredView(source, R.id.btn_get_sms, "field 'btnGetSms' and method 'onClick'");
    target.btnGetSms = Utils.castView(view, R.id.btn_get_sms, "field 'btnGetSms'", Button.class);
    btnGetSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_box, "field 'ivCheckBox' and method 'onClick'");
    target.ivCheckBox = Utils.castView(view, R.id.iv_check_box, "field 'ivCheckBox'", ImageView.class);
    ivCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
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
    // Guards against a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvSms = null;
    target.etSms = null;
    target.btnGetSms = null;
    target.ivCheckBox = null;
    target.tvProtocol = null;
    target.btnNext = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    btnGetSmsView.setOnClickListener(null);
    btnGetSmsView = null;
    ivCheckBoxView.setOnClickListener(null);
    ivCheckBoxView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
