/*
 * Shows the activity_permission_notify layout with a back control and a permission button.
 * onCreate installs this activity's notifier for base creation, then sets the layout, which fires
 * onViewChanged to wire both clicks. The permission button starts GuideActivity_ in a new task and
 * closes this screen.
 */
package com.melvitix.jhsmk.business.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.pool.AppUtils;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.guide.GuideActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class PermissionNotifyActivity_ extends PermissionNotifyActivity
    implements HasViews, OnViewChangedListener {
  /**
   * Receives the notification from each setContentView overload and passes it on to onViewChanged.
   */
  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public PermissionNotifyActivity_() {
    new HashMap<>();
  }

  @Override
  public <T extends View> T internalFindViewById(int i) {
    return this.findViewById(i);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Views found while the base class is created are reported to this activity's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    // The previous notifier is put back after super.onCreate so the swap covers only base
    // creation.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_permission_notify);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    View view_do_back = finder.internalFindViewById(R.id.doBack);
    View bt_permission = finder.internalFindViewById(R.id.bt_permission);
    // A missing view is skipped, which leaves that control without a handler.
    if (view_do_back != null) {
      view_do_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          PermissionNotifyActivity_.this.doBack();
        }
      });
    }
    if (bt_permission != null) {
      bt_permission.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The guide screen is launched before finish, so this activity closes only after the
          // next one has been requested.
          BaseActivity activity = PermissionNotifyActivity_.this;
          AppUtils.startActivityNewTask(GuideActivity_.class);
          activity.finish();
        }
      });
    }
    // The immersion bar is applied again with false after each content change, matching the base
    // initView.
    initImmersionBar(false);
  }
}
