/*
 * Binds the recharge fragment's views by id into its fields and sends clicks on the back area and
 * the recharge button to the fragment's onClick. unbind undoes this: it nulls the seven bound
 * fields, removes both click listeners and clears the target, and a second call throws.
 */
package com.action.auth;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class RechargeFragment_ViewBinding<T extends RechargeFragment> implements Unbinder {
  protected T target;

  private View llBackView;

  /**
   * Held apart from target.btnRecharge because unbind nulls that field before it detaches the
   * listener through this reference.
   */
  private View btnRechargeView;

  public RechargeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing ll_back in the inflated layout makes this lookup throw, so binding fails at
    // creation instead of leaving a null field.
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
    target.rvAmountMenu = Utils.findRequiredViewAsType(source, R.id.rv_amount_menu, "field 'rvAmountMenu'", RecyclerView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvRechargeAmt = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amt, "field 'tvRechargeAmt'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    // Debounced like the back listener, so a fast double tap on recharge is delivered once.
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

    target.llBack = null;
    target.tvTitle = null;
    target.rvAmountMenu = null;
    target.tvAmount = null;
    target.tvRechargeAmt = null;
    target.llAmount = null;
    target.btnRecharge = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;

    // Clearing the target last is what makes a repeated unbind hit the exception above.
    this.target = null;
  }
}
