/*
 * ButterKnife view binding for SetTradePasswordSmsFragment. The constructor resolves the back row,
 * the title, the code label, the code field and both buttons under the source view into the
 * fragment's fields. Clicks on the back row and both buttons go through debounced listeners to
 * onClick. unbind nulls those fields, detaches the listeners, and throws if the bindings were
 * already cleared.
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

public class SetTradePasswordSmsFragment_ViewBinding<T extends SetTradePasswordSmsFragment> implements Unbinder {
  protected T target;

  private View llBackView;

  private View btnGetSmsView;

  private View btnNextView;

  public SetTradePasswordSmsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the inflated layout has no ll_back, this throws, and the message names both the field and
    // the onClick method.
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
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_sms, "field 'btnGetSms' and method 'onClick'");
    target.btnGetSms = Utils.castView(view, R.id.btn_get_sms, "field 'btnGetSms'", Button.class);
    btnGetSmsView = view;
    // All three listeners forward to the same onClick, which tells the views apart by their ids.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call sees null and throws.
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvSms = null;
    target.etSms = null;
    target.btnGetSms = null;
    target.btnNext = null;

    // Detaching each listener leaves no view holding a reference back to the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnGetSmsView.setOnClickListener(null);
    btnGetSmsView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
