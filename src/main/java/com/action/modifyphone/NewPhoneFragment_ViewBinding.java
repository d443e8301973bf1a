/*
 * Connects a NewPhoneFragment to its inflated layout. The constructor looks up ten views by id in
 * source and stores them in the fragment's fields. The back row and the two buttons also get
 * debounced click listeners, and all three forward to the fragment's single onClick. Those three
 * clickable views are kept here so unbind can detach their listeners. unbind may run only once
 * after construction; a second call throws.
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

public class NewPhoneFragment_ViewBinding<T extends NewPhoneFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener installed on this view; the same holds for
   * the two fields below.
   */
  private View llBackView;

  private View btnGetSmsView;

  private View btnSubmitView;

  public NewPhoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks this id, and the description string only names the
    // field and method in that error. The untyped view is fetched first because it is needed both
    // for the listener and for the cast field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debounced listener collapses rapid repeat taps. Every clickable view routes to the same
    // target.onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNewphone = Utils.findRequiredViewAsType(source, R.id.tv_newphone, "field 'tvNewphone'", TextView.class);
    target.etNewphone = Utils.findRequiredViewAsType(source, R.id.et_newphone, "field 'etNewphone'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvNewphone = null;
    target.etNewphone = null;
    target.tvSms = null;
    target.etSms = null;
    target.btnGetSms = null;
    target.btnSubmit = null;
    target.tvPwd = null;
    target.etPwd = null;

    // Listeners are removed so these views no longer hold the anonymous listener objects, which
    // reference target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnGetSmsView.setOnClickListener(null);
    btnGetSmsView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Cleared last so the null check above fires on any later call.
    this.target = null;
  }
}
