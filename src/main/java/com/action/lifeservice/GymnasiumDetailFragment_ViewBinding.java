/*
 * Wires GymnasiumDetailFragment to its layout. The constructor resolves each required view by id,
 * stores it in the matching fragment field, and gives the back, address and phone rows click
 * listeners that call the fragment's onClick. unbind clears the fragment fields, detaches those
 * listeners and drops target. A second unbind therefore throws instead of repeating the work.
 */
package com.action.lifeservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class GymnasiumDetailFragment_ViewBinding<T extends GymnasiumDetailFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable rows are held here so that unbind can still reach them after the fragment's own
   * references are nulled.
   */
  private View viewBack;

  private View viewAddress;

  private View viewPhone;

  public GymnasiumDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, findRequiredView fails at once with a message naming
    // the field and method, instead of leaving a null behind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewBack = view;
    // The debouncing listener filters rapid repeat taps, then hands the clicked view to
    // target.onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain display views need only a lookup plus a cast to their declared type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a repeated unbind, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.ivDetail = null;
    target.tvName = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvBusinessTime = null;
    target.tvType = null;

    // Detaching the listeners drops the row views' references to the anonymous listeners, which
    // capture target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;

    this.target = null;
  }
}
