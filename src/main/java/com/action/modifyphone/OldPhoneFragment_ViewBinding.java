/*
 * Connects an OldPhoneFragment to its inflated layout. Seven views are looked up by id in source
 * and stored in the fragment's fields. Four of them get debounced click listeners that forward to
 * the fragment's onClick: the back row, the get-SMS button, the next button and the ID-number
 * hint. Those four views are also held here so unbind can detach their listeners. unbind works
 * once and throws on a second call.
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

public class OldPhoneFragment_ViewBinding<T extends OldPhoneFragment> implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener set on this view; the same holds for the three
   * fields below.
   */
  private View llBackView;

  private View btnGetSmsView;

  private View btnNextView;

  private View tvIdNumView;

  public OldPhoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout. The untyped view is kept for the listener before
    // being cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need no click handling are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    // tvIdNum is clickable as a whole view too, so taps on it also reach target.onClick under the
    // tv_id_num id.
    view = Utils.findRequiredView(source, R.id.tv_id_num, "field 'tvIdNum' and method 'onClick'");
    target.tvIdNum = Utils.castView(view, R.id.tv_id_num, "field 'tvIdNum'", TextView.class);
    tvIdNumView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvSms = null;
    target.etSms = null;
    target.btnGetSms = null;
    target.btnNext = null;
    target.tvIdNum = null;

    // Removing the listeners makes these views stop holding the anonymous listeners, which
    // reference target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnGetSmsView.setOnClickListener(null);
    btnGetSmsView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvIdNumView.setOnClickListener(null);
    tvIdNumView = null;

    // Nulled last so any later unbind hits the check above.
    this.target = null;
  }
}
