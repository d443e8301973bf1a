/*
 * Connects a ServiceFragment to its inflated layout: each view is looked up by id, checked for
 * type and stored in the fragment's matching field. The two header images also get click listeners
 * that call the fragment's onClick. Those two views are held here as well, so unbind() can strip
 * their listeners after nulling the fragment's fields. unbind() works once; after it target is
 * null and a repeat call throws.
 */
package com.melvitix.jhsmk.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.view.CIViewPager;
import com.melvitix.jhsmk.ui.view.VpSwipeRefreshLayout;

/**
 * One instance per bound fragment; target is null only after unbind().
 */
public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
  protected T target;

  /**
   * Held so the listener set on the left header image can be removed on unbind.
   */
  private View ivHeadLeftView;

  private View ivHeadRightView;

  public ServiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // ButterKnife throws if the id is absent or the view is not a CIViewPager, naming 'vpAd' in
    // the message.
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", CIViewPager.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    // Only existence is checked; any View type is accepted.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    View view;
    // One lookup serves both the field and the click binding, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onClick'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // The debouncing listener ignores repeated taps that arrive too quickly, then calls
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight' and method 'onClick'");
    target.ivHeadRight = Utils.castView(view, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    ivHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBottomBanner = Utils.findRequiredViewAsType(source, R.id.iv_bottom_banner, "field 'ivBottomBanner'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise act on released state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpAd = null;
    target.rvMenu = null;
    target.vBar = null;
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.ivBottomBanner = null;
    target.srl = null;

    // Clearing the listener breaks the link from the view back to the fragment held by the
    // anonymous class.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    ivHeadRightView.setOnClickListener(null);
    ivHeadRightView = null;

    this.target = null;
  }
}
