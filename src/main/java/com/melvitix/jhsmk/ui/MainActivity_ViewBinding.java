/*
 * Binds MainActivity's views. The constructor looks up each annotated field in the source view,
 * assigns it to the target, and fails if a required view is absent or has the wrong type. It also
 * wires the four tab containers to target.onClick through debouncing listeners. unbind nulls every
 * field and removes those listeners through saved references. It can succeed only once, because it
 * clears target and a second call throws IllegalStateException.
 */
package com.melvitix.jhsmk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.view.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are also kept here, so unbind can still remove their listeners after
   * it has nulled the target's fields.
   */
  private View llCityView;
  private View llLifeView;
  private View llServiceView;
  private View llUserView;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Reused for each tab container: it is found as a plain View, cast to LinearLayout for the
    // target's field, and then saved for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, which tells the tabs apart by v.getId().
        target.onClick(v);
      }
    });
    target.ivLife = Utils.findRequiredViewAsType(source, R.id.iv_life, "field 'ivLife'", ImageView.class);
    target.tvLife = Utils.findRequiredViewAsType(source, R.id.tv_life, "field 'tvLife'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_life, "field 'llLife' and method 'onClick'");
    target.llLife = Utils.castView(view, R.id.ll_life, "field 'llLife'", LinearLayout.class);
    llLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onClick'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onClick'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy, so the null check and the field clearing below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpContent = null;
    target.ivCity = null;
    target.tvCity = null;
    target.llCity = null;
    target.ivLife = null;
    target.tvLife = null;
    target.llLife = null;
    target.ivService = null;
    target.tvService = null;
    target.llService = null;
    target.ivUser = null;
    target.tvUser = null;
    target.llUser = null;
    target.llContent = null;

    // The anonymous listeners capture target, so removing them here lets go of the activity. The
    // saved views are cleared only after their listeners are removed.
    llCityView.setOnClickListener(null);
    llCityView = null;
    llLifeView.setOnClickListener(null);
    llLifeView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;

    // With target cleared, any later unbind call fails at the null check above.
    this.target = null;
  }
}
