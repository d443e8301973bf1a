/*
 * Connects AllianceShopDetailFragment's view fields and click handler to an inflated layout, and
 * later undoes that. The constructor looks up each view by id in source and casts it to its
 * field's type. For the back, address and phone rows it also installs a debouncing listener that
 * forwards the tap to target.onClick, and it keeps those three views so unbind can remove their
 * listeners. unbind clears every field, every listener and then the target, so it can succeed only
 * once per instance.
 */
package com.action.allianceshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class AllianceShopDetailFragment_ViewBinding<T extends AllianceShopDetailFragment> implements Unbinder {
  /**
   * Fragment being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  public AllianceShopDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in its message, when the id is absent from
    // source. This means every view bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before it forwards the view to the
    // fragment's shared onClick, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // vPhone and vType are plain View fields, so they need no cast.
    target.vPhone = Utils.findRequiredView(source, R.id.v_phone, "field 'vPhone'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    // A second call throws here instead of dereferencing the cleared fields.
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

    // Listeners are detached so the views no longer hold a reference back to the fragment.
    backClickView.setOnClickListener(null);
    backClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    this.target = null;
  }

  /**
   * These views are kept only so unbind can reach the views whose listeners it must remove.
   */
  private View backClickView;
  private View addressClickView;
  private View phoneClickView;
}
