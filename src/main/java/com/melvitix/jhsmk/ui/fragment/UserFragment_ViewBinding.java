/*
 * Connects a UserFragment to its inflated layout. The constructor finds each view by id and stores
 * it in the fragment's field. The icon, name, notification and recharge views also get a click
 * listener that forwards to the fragment's onClick. Those four views are kept in this object so
 * unbind can detach their listeners after it has nulled the fragment's fields. unbind may run only
 * once per binding.
 */
package com.melvitix.jhsmk.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.widget.CircleImageView;

/**
 * Binds the user tab's views; the icon, the name, the notification icon and the recharge button call onClick.
 */
public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Held only so unbind can remove the click listener; the other three *View fields exist for the
   * same reason.
   */
  private View ivUserIconView;

  private View tvUserNameView;

  private View ivNotificationView;

  private View btnRechargeView;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the fragment field, remembered and
    // given a listener before the next lookup overwrites it.
    View view;
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onClick'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    ivUserIconView = view;
    // The debouncing listener swallows repeat clicks that arrive in quick succession, so a double
    // tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClick'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClick'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    ivNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views and rvMenu take no clicks, so they are looked up and cast in one step and
    // not kept here.
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tvAccountNum1 = Utils.findRequiredViewAsType(source, R.id.tv_account_num1, "field 'tvAccountNum1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind stop at the check above.
    this.target = null;

    target.vBar = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.ivNotification = null;
    target.tvAccountNum = null;
    target.tvAccountNum1 = null;
    target.btnRecharge = null;
    target.rvMenu = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    ivNotificationView.setOnClickListener(null);
    ivNotificationView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
