/*
 * Connects the detail fragment's annotated fields to views in its inflated layout, and sends taps
 * on the back, address and phone rows to the fragment's onClick. The constructor looks up each
 * view by id and fails, using the given description string, when a required view is missing or has
 * the wrong type. The three clickable views are kept in fields so that unbind can detach their
 * listeners. unbind nulls every bound field on the fragment and then clears target, so a second
 * call throws IllegalStateException.
 */
package com.action.servicecentres;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class ServiceCentresDetailFragment_ViewBinding<T extends ServiceCentresDetailFragment> implements Unbinder {
  protected T target;

  /**
   * backView, addressView and phoneView are held only so unbind can remove the listeners it
   * attached.
   */
  private View backView;

  private View addressView;

  private View phoneView;

  public ServiceCentresDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    // castView checks that the found view is a LinearLayout; the description string names the
    // field in the error if it is not.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before it forwards one to
    // the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // vPhone and vType are declared as plain View, so they are found with findRequiredView and no
    // type check.
    target.vPhone = Utils.findRequiredView(source, R.id.v_phone, "field 'vPhone'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    target.llBusinessTime = Utils.findRequiredViewAsType(source, R.id.ll_business_time, "field 'llBusinessTime'", LinearLayout.class);
    target.vType = Utils.findRequiredView(source, R.id.v_type, "field 'vType'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.llServer = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'llServer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so this check rejects any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.ivDetail = null;
    target.tvName = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.vPhone = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvBusinessTime = null;
    target.llBusinessTime = null;
    target.vType = null;
    target.tvType = null;
    target.llType = null;
    target.tvServer = null;
    target.llServer = null;

    // Removing the listeners stops the views holding the fragment through the anonymous listener
    // objects after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;

    this.target = null;
  }
}
