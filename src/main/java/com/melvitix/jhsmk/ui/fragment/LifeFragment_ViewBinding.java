/*
 * Wires the views of a LifeFragment's inflated layout into the fragment's fields and forwards taps
 * on the two header images to the fragment's onClick. The constructor does all lookups and must
 * run once against the inflated root. unbind() undoes it: it nulls the fragment's fields, detaches
 * the two click listeners it kept references to, and then marks itself cleared, so a second call
 * throws.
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
 * Binding for one fragment instance; target stays set until unbind() clears it.
 */
public class LifeFragment_ViewBinding<T extends LifeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener from this view.
   */
  private View ivHeadLeftView;

  private View ivHeadRightView;

  public LifeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes ButterKnife throw, and the quoted text names
    // the field in that error.
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", CIViewPager.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    // Bound as a plain View, so no type check is made.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    View view;
    // The description names both the field and the click method, because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onClick'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before calling the fragment.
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
    // A second unbind() fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpAd = null;
    target.rvMenu = null;
    target.vBar = null;
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.ivBottomBanner = null;
    target.srl = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // anonymous listener.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    ivHeadRightView.setOnClickListener(null);
    ivHeadRightView = null;

    this.target = null;
  }
}
