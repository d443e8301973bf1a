/*
 * Hosts the older home screen, whose bottom bar has three tabs. onCreate swaps in this activity's
 * view notifier around base creation, then sets the activity_old_main layout. Each setContentView
 * overload fires onViewChanged, which binds the tab icons and labels into the base-class fields,
 * wires the click handlers, adds both fragments to one container and runs the start-up work. The
 * home and user tabs switch by hiding and showing these two fragments, while the mall tab opens a
 * browser page instead of a fragment.
 */
package com.melvitix.jhsmk.business.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alipay.face.api.ZIMFacade;
import app.pool.AppUtils;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import app.home.OldHomeFragment;
import app.me.fragment.OldMeFragment;
import app.update.UpdateManager;
import com.melvitix.jhsmk.service.CheckService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import app.main.home.MainOldMallTabReset;

@SuppressLint("NonConstantResourceId")
public final class MainOldActivity_ extends MainOldActivity
    implements HasViews, OnViewChangedListener {
  /**
   * Notifier fired by every setContentView overload; onViewChanged is registered on it during
   * onCreate.
   */
  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public MainOldActivity_() {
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
    // ZIMFacade.install receives the application context and runs before super.onCreate, so it is
    // in place before any base-class setup.
    ZIMFacade.install(getApplicationContext());
    super.onCreate(savedInstanceState);
    // Putting back the previous notifier right after super.onCreate limits the swap to base
    // creation; the layout set next still notifies viewInjector directly.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_old_main);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView overload calls onViewChanged after the content is set, so calling any
    // of them again repeats the whole setup in onViewChanged, including adding fragments and
    // starting the service.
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
    homeIcon = finder.internalFindViewById(R.id.image_old_home);
    userIcon = finder.internalFindViewById(R.id.image_old_me);
    mallIcon = finder.internalFindViewById(R.id.image_old_mall);
    homeLabel = finder.internalFindViewById(R.id.text_old_home);
    userLabel = finder.internalFindViewById(R.id.text_old_me);
    mallLabel = finder.internalFindViewById(R.id.text_old_mall);
    View view_do_back = finder.internalFindViewById(R.id.doBack);
    View view_old_home = finder.internalFindViewById(R.id.linear_old_home);
    View view_old_mall = finder.internalFindViewById(R.id.linear_mall);
    View view_old_user = finder.internalFindViewById(R.id.linear_old_user);
    // The clickable views are null-checked, so a layout lacking one of them simply gets no handler
    // for it.
    if (view_do_back != null) {
      view_do_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          MainOldActivity_.this.doBack();
        }
      });
    }
    if (view_old_home != null) {
      view_old_home.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MainOldActivity_.this.showHomeTab();
        }
      });
    }
    if (view_old_mall != null) {
      view_old_mall.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The mall tab is highlighted and pulsed, a browser page is opened, and
          // MainOldMallTabReset is posted on the shared handler 500 ms later; no fragment is shown
          // for this tab.
          MainOldActivity activity = MainOldActivity_.this;
          activity.mallIcon.setImageResource(R.drawable.mall_active);
          activity.mallLabel.setTextColor(ContextCompat.getColor(activity, R.color.color_2FB6A2));
          AppUtils.playPulseAnimation(activity.mallIcon);
          AppUtils.openBrowser("https://service.example/old-app/module?type=01", true, true);
          BaseActivity.HANDLER.postDelayed(new MainOldMallTabReset(activity), 500L);
        }
      });
    }
    if (view_old_user != null) {
      view_old_user.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MainOldActivity_ activity = MainOldActivity_.this;
          FragmentManager fragmentManager = activity.getSupportFragmentManager();
          FragmentTransaction transaction = fragmentManager.beginTransaction();
          // homeFragment and userFragment are read when the click happens, so their assignment
          // further down this method has already run by then.
          transaction.hide(activity.homeFragment);
          transaction.show(activity.userFragment);
          transaction.commit();
          activity.homeIcon.setImageResource(R.drawable.home_normal);
          activity.userIcon.setImageResource(R.drawable.user_active);
          activity.userLabel.setTextColor(ContextCompat.getColor(activity, R.color.color_2FB6A2));
          activity.homeLabel.setTextColor(ContextCompat.getColor(activity, R.color.color_646566));
          AppUtils.playPulseAnimation(activity.userIcon);
        }
      });
    }
    // Start-up work runs once the views are bound: the home cache is cleared, then
    // AppContext.instance is prepared before init is called.
    AppUtils.clearHomeCache();
    AppContext.instance.prepare();
    AppContext.instance.init();
    initImmersionBar(false);
    homeFragment = new OldHomeFragment();
    userFragment = new OldMeFragment();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Both fragments go into the same container and stay added; tabs switch by hide and show, so
    // neither fragment is recreated when switching.
    transaction.add(R.id.main_old_container, this.homeFragment);
    transaction.add(R.id.main_old_container, this.userFragment);
    transaction.commit();
    // Runs after both fragments are added, so showHomeTab decides which tab is visible first.
    showHomeTab();
    AppContext.debuggable = true;
    //检测服务
    this.startService(new Intent(this, CheckService.class));
    UpdateManager updateManager = new UpdateManager(this, false);
    updateManager.checkUpdate(false);
  }
}
