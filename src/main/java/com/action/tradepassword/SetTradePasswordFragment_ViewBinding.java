/*
 * Connects SetTradePasswordFragment's annotated fields to its layout. Each required view is found
 * under the source view and cast to its field's type. The back row and the submit button get
 * debounced listeners that call the fragment's onClick. unbind clears the fields and listeners and
 * throws if called a second time.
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

public class SetTradePasswordFragment_ViewBinding<T extends SetTradePasswordFragment> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first so that a repeat call is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the back row's listener; btnSubmitView serves the same purpose for
   * the submit button.
   */
  private View llBackView;

  private View btnSubmitView;

  public SetTradePasswordFragment_ViewBinding(final T target, View source) {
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
    target.tvNewpwd = Utils.findRequiredViewAsType(source, R.id.tv_newpwd, "field 'tvNewpwd'", TextView.class);
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    target.tvConfirmpwd = Utils.findRequiredViewAsType(source, R.id.tv_confirmpwd, "field 'tvConfirmpwd'", TextView.class);
    target.etConfirmpwd = Utils.findRequiredViewAsType(source, R.id.et_confirmpwd, "field 'etConfirmpwd'", EditText.class);
    // Views that also need a listener go through findRequiredView and castView; plain fields use
    // findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvNewpwd = null;
    target.etNewpwd = null;
    target.tvConfirmpwd = null;
    target.etConfirmpwd = null;
    target.btnSubmit = null;

    // Removing the listeners breaks the link from the views back to the fragment that the
    // anonymous listeners hold.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
