/*
 * Binds the version switch screen and handles its two buttons. Each button writes the
 * version_change preference, starts one home activity in a new task, finishes the other home
 * activity and SettingActivity_ through ActivityStack, then finishes itself. A stored false goes
 * with MainOldActivity_ and a stored true goes with MainActivity_, and
 * VersionChangeActivity.onResume reads this value to choose which button is visible.
 */
package com.melvitix.jhsmk.business.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.pool.AppUtils;
import app.manager.ActivityStack;
import app.common.SpUtils;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.setting.SettingActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class VersionChangeActivity_ extends VersionChangeActivity
    implements HasViews, OnViewChangedListener {
  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public VersionChangeActivity_() {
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
    // The previous notifier returns after super.onCreate, so this activity's notifier is active
    // only during base creation.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_version_change);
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
    // These four fields are read in VersionChangeActivity.onResume, which runs after onCreate has
    // bound them; a layout lacking one of them would leave that field null.
    this.openOldLayout = finder.internalFindViewById(R.id.linear_open_old);
    this.closeOldLayout = finder.internalFindViewById(R.id.linear_close_old);
    this.openOldButton = finder.internalFindViewById(R.id.btn_open_old_version);
    this.closeOldButton = finder.internalFindViewById(R.id.btn_close_old_version);
    View view_do_back = finder.internalFindViewById(R.id.doBack);
    if (view_do_back != null) {
      view_do_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          VersionChangeActivity_.this.doBack();
        }
      });
    }
    if (openOldButton != null) {
      openOldButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The flag is stored before the launch, so any later read of version_change sees false.
          // Only the other home screen and SettingActivity_ are finished; MainOldActivity_ is
          // started, not closed.
          SpUtils.getDefault().putBoolean("version_change", false);
          AppUtils.startActivityNewTask(MainOldActivity_.class);
          ActivityStack.instance.finishActivity(MainActivity_.class);
          ActivityStack.instance.finishActivity(SettingActivity_.class);
          VersionChangeActivity_.this.finish();
        }
      });
    }
    if (closeOldButton != null) {
      closeOldButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Mirror of the open handler: true is stored, MainActivity_ starts in a new task, and
          // MainOldActivity_ and SettingActivity_ are finished.
          SpUtils.getDefault().putBoolean("version_change", true);
          AppUtils.startActivityNewTask(MainActivity_.class);
          ActivityStack.instance.finishActivity(MainOldActivity_.class);
          ActivityStack.instance.finishActivity(SettingActivity_.class);
          VersionChangeActivity_.this.finish();
        }
      });
    }
    // Applied with true after each content change, matching initView.
    initImmersionBar(true);
  }
}
