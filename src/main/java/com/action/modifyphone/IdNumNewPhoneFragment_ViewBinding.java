/*
 * Connects an IdNumNewPhoneFragment to the views in its layout and later disconnects them. The
 * constructor resolves each required view by id and type, stores it on the fragment, and attaches
 * debouncing listeners that send back, get-code and submit clicks to the fragment's single
 * onClick. unbind nulls the fragment's fields, detaches the three listeners and marks the binding
 * as used up.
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

public class IdNumNewPhoneFragment_ViewBinding<T extends IdNumNewPhoneFragment> implements Unbinder {
  /**
   * Nulled at the end of unbind, so a second unbind call can be detected.
   */
  protected T target;

  private View viewLlBack;

  /**
   * Each stored clickable view lets unbind detach the listener it attached, independently of the
   * fragment's field.
   */
  private View viewBtnSubmit;

  private View viewBtnGetSms;

  public IdNumNewPhoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method that rely on this id, for
    // the library's message if the view cannot be found.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNewphone = Utils.findRequiredViewAsType(source, R.id.tv_newphone, "field 'tvNewphone'", TextView.class);
    target.etNewphone = Utils.findRequiredViewAsType(source, R.id.et_newphone, "field 'etNewphone'", EditText.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // The get-code button is bound both as a field and as a click source, so it needs the same
    // found-then-cast steps as the other buttons.
    view = Utils.findRequiredView(source, R.id.btn_get_sms, "field 'btnGetSms' and method 'onClick'");
    target.btnGetSms = Utils.castView(view, R.id.btn_get_sms, "field 'btnGetSms'", Button.class);
    viewBtnGetSms = view;
    // Each listener forwards the raw view, and onClick then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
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
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvNewphone = null;
    target.etNewphone = null;
    target.tvSms = null;
    target.etSms = null;
    target.btnGetSms = null;
    target.btnSubmit = null;

    // Listeners are removed through the saved views because the fragment's fields were nulled just
    // above.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnGetSms.setOnClickListener(null);
    viewBtnGetSms = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
