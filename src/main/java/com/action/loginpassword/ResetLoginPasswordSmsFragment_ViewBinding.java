/*
 * Connects ResetLoginPasswordSmsFragment's fields to views in its layout and sends clicks on the
 * back row, the get-code button and the next button to the fragment's onClick. The constructor
 * finds each view by id, and findRequiredView throws if one is missing. The three clickable views
 * are also kept privately so unbind can clear their listeners. unbind nulls every bound field,
 * then the listeners, then target, so calling it a second time throws IllegalStateException.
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
 * Generic over the fragment type, so a subclass of the fragment can be bound with the same code.
 */
public class ResetLoginPasswordSmsFragment_ViewBinding<T extends ResetLoginPasswordSmsFragment> implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which is what the guard in unbind checks.
   */
  protected T target;

  private View llBackView;

  /**
   * Kept so the listener can be removed in unbind even though target.btnGetSms is nulled first.
   */
  private View btnGetSmsView;

  private View btnNextView;

  public ResetLoginPasswordSmsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_sms, "field 'btnGetSms' and method 'onClick'");
    target.btnGetSms = Utils.castView(view, R.id.btn_get_sms, "field 'btnGetSms'", Button.class);
    btnGetSmsView = view;
    // Taps on the get-code button pass through this debouncer, which helps keep a quick double tap
    // from sending two SMS requests.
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
    // Fails fast on a second unbind instead of hitting null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvSms = null;
    target.etSms = null;
    target.btnGetSms = null;
    target.btnNext = null;

    // Each stored view loses its listener before the reference is dropped, so none still points
    // back to the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnGetSmsView.setOnClickListener(null);
    btnGetSmsView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
