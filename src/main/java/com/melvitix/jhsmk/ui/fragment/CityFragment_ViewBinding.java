/*
 * Connects CityFragment's bound fields to views in its inflated layout and routes taps on the two
 * header icons to its onClick. Each lookup is required, so a missing id or wrong view type throws
 * during construction. The two clickable views are kept in their own fields so unbind can detach
 * their listeners after nulling the fragment's fields; unbind may run only once.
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

public class CityFragment_ViewBinding<T extends CityFragment> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.ivHeadLeft so unbind can still reach the view after nulling that field.
   */
  private View viewHeadLeft;

  private View viewHeadRight;

  public CityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", CIViewPager.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    // One lookup serves both the field, via castView checking it is an ImageView, and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onClick'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the tapped view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight' and method 'onClick'");
    target.ivHeadRight = Utils.castView(view, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    viewHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivBottomBanner = Utils.findRequiredViewAsType(source, R.id.iv_bottom_banner, "field 'ivBottomBanner'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here rather than failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpAd = null;
    target.rvMenu = null;
    target.vBar = null;
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.ivBottomBanner = null;
    target.srl = null;

    // Removing the listeners releases the anonymous classes that still hold target.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;

    this.target = null;
  }
}
