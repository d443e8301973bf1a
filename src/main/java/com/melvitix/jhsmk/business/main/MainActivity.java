/*
 * The main tabbed screen. initData installs the face SDK and clears the first-install flag.
 * initView, called by the subclass after views are bound, adds the home and user fragments to one
 * container, selects the home tab, starts CheckService and checks for updates. onResume opens any
 * pending scan result, hides the keyboard and blocks hooked or rooted devices with non-cancelable
 * dialogs. onDestroy undoes the location listener, service and handler work. Tab changes go
 * through switchTab, which uses currentTab and selectedTab to avoid redoing a transaction for a
 * tab that is already shown.
 */
package com.melvitix.jhsmk.business.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alipay.face.api.ZIMFacade;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.jsbridge.IBridgeImpl;
import com.melvitix.jhsmk.service.CheckService;

import app.login.ui.CancellableFragment;
import app.home.HomeFragment;
import app.home.HomeFragmentImpl;
import app.main.home.HomeViewModel;
import app.main.home.MainConfirmCallback;
import app.main.home.MainDialogConfirmClick;
import app.main.home.MainUserInfoListener;
import app.me.fragment.MeFragment;
import app.me.fragment.MeFragmentBase;
import app.update.UpdateManager;
import app.common.KeyboardUtil;
import app.common.LazySingleton;
import app.common.LocationUtil;
import app.common.SpUtils;
import app.common.ToastMessages;
import app.common.UserSession;
import app.dialog.TipDialog;
import app.manager.ActivityStack;
import app.pool.AppUtils;

import java.net.URLEncoder;
import java.util.Objects;
import androidx.lifecycle.ViewModel;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

  public TextView                      homeLabel, mallLabel, userLabel;
  public ImageView                     homeIcon, mallIcon, userIcon;

  public HomeFragment                  homeFragment;
  public MeFragmentBase                userFragment;

  public final static int  defaultTab = 0;                 // 默认选中的Tab
  /**
   * Click handlers set currentTab before calling switchTab. selectedTab starts at -1 so the first
   * switchTab call always differs and performs the fragment transaction.
   */
  public int               currentTab = 0,                 // 当前选中的Tab
                           selectedTab = -1;

  public HomeViewModel     viewModel;
  public long              lastBackPressTime = 0;


  @Override
  public void initData() {
    Objects.requireNonNull(LazySingleton.getInstance());
    // The update preference file's first-install flag is set to false every time this screen is
    // created.
    SpUtils.getInstance("jinhua_update_sp").putBoolean("jinhua_first_install", false);
    ZIMFacade.install(getApplicationContext());
  }

  @Override
  public void initView() {
    AppUtils.clearHomeCache();
    AppContext.instance.prepare();
    AppContext.instance.init();
    initImmersionBar(false);
    homeFragment = new HomeFragmentImpl();
    userFragment = new MeFragment();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Both fragments share fl_container. Visibility is then controlled only by hide and show in
    // switchTab, not by replacing fragments.
    transaction.add(R.id.fl_container, homeFragment);
    transaction.add(R.id.fl_container, userFragment);
    transaction.commit();
    // With currentTab 0 and selectedTab -1, the call below shows homeFragment, hides userFragment
    // and highlights the home icon and label.
    currentTab = defaultTab;
    initImmersionBar(false);
    switchTab(homeFragment, homeIcon, homeLabel);
    AppContext.debuggable = true;
    startService(new Intent(this, CheckService.class));
    new UpdateManager(this, false).checkUpdate(false);
    UserSession.getAccessToken();
  }

  @Override
  public ViewModel initViewModel() {
    viewModel = AppUtils.getActivityViewModel(this, HomeViewModel.class);
    return viewModel;
  }

  @Override
  public void onBackPressed() {
    long currentBackPressTime = SystemClock.uptimeMillis();
    // Two presses less than 3000 ms apart on the uptime clock exit the app. For example, presses
    // at 10000 and 12500 exit. A second press at 14000 is 4000 ms later, so it only shows the
    // toast and becomes the new reference time.
    if (currentBackPressTime - lastBackPressTime < 3000) {
      this.finish();
      ActivityStack.instance.exitApp();
    } else {
      lastBackPressTime = currentBackPressTime;
      ToastMessages.showWarningToast(getResources().getString(R.string.tip_double_click_exit));
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LocationManager locationManager = LocationUtil.locationManager;
    if (locationManager != null) {
      locationManager.removeUpdates(LocationUtil.locationListener);
    }
    // The pending scan result is dropped so it cannot be opened by a later screen instance.
    SpUtils.getDefault().remove("scannerResult", true);
    AppContext.debuggable = false;
    stopService(new Intent(this, CheckService.class));
    // Pending messages on every bridge handler and the shared HANDLER are cleared, so posted work
    // does not run after this activity is destroyed.
    IBridgeImpl.loginHandler.removeCallbacksAndMessages(null);
    IBridgeImpl.scanHandler.removeCallbacksAndMessages(null);
    IBridgeImpl.shareHandler.removeCallbacksAndMessages(null);
    IBridgeImpl.selectImageHandler.removeCallbacksAndMessages(null);
    IBridgeImpl.nfcReadCardHandler.removeCallbacksAndMessages(null);
    IBridgeImpl.nfcReadCardBalanceHandler.removeCallbacksAndMessages(null);
    IBridgeImpl.openCashDeskHandler.removeCallbacksAndMessages(null);
    HANDLER.removeCallbacksAndMessages(null);
  }

  @Override
  public void onResume() {
    super.onResume();

    // 获取扫码结果
    try {
      // A non-blank stored result is URL-encoded as UTF-8 into the query, opened, then removed, so
      // each result opens only once. Any exception in this block is ignored and resume continues.
      String scannerResult = SpUtils.getDefault().getString("scannerResult", "");
      if (!AppUtils.isBlank(scannerResult)) {
        AppUtils.openBrowser("https://portal.service.example/qrcode/result?value=" + URLEncoder.encode(scannerResult, "UTF-8"), false, false);
        SpUtils.getDefault().remove("scannerResult", true);
      }
    } catch (Exception e) {
      e.getMessage();
    }

    KeyboardUtil.hideKeyboard(this);

    // 检测注入与Root
    if (AppUtils.isHooked()) {
      // The hooked check takes precedence. The root check only runs when no hook is detected, so
      // at most one of the two blocking dialogs is shown per resume.
      AlertDialog.Builder builder = AppUtils.createConfirmDialog(this, "非法注入，请注意安全", MainDialogConfirmClick.instance);
      builder.setCancelable(false);
      builder.create().show();
    } else {
      AppUtils.isRooted();
      if (AppUtils.isRooted()) {
        TipDialog tipDialog = new TipDialog("禁止在Root设备上运行");
        tipDialog.setCancelable(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A dialog fragment cannot be shown after state is saved. Executing pending transactions
        // first lets findFragmentByTag see a dialog queued on an earlier resume, so a second
        // "dialog_tip" is not stacked.
        if (!fragmentManager.isStateSaved()) {
          fragmentManager.executePendingTransactions();
          if (!(fragmentManager.findFragmentByTag("dialog_tip") instanceof TipDialog)) {
            tipDialog.show(fragmentManager, "dialog_tip");
          }
        }
        // The listener is assigned whether or not this particular dialog instance was shown.
        tipDialog.listener = MainConfirmCallback.instance;
      }
    }
    if (userFragment != null) {
      // The user-info listener is reattached on every resume, once the user fragment exists.
      userFragment.userInfoListener = new MainUserInfoListener(this);
    }
  }

  public final void switchTab(CancellableFragment to, ImageView image, TextView label) {
    // The icons array is indexed by currentTab: 0 is home, 1 is mall and 2 is user.
    final int[] icons = {
        R.drawable.home_active,
        R.drawable.mall_active,
        R.drawable.user_active
    };
    // Repeating the current tab skips the transaction, but the pulse animation below still plays.
    // For example, tapping the user tab twice sets selectedTab to 2 on the first tap; the second
    // tap only animates.
    if (currentTab != selectedTab) {
      selectedTab = currentTab;
      if (to != null) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both fragments are hidden before the target is shown, so exactly one of them is visible
        // after the commit.
        transaction.hide(homeFragment);
        transaction.hide(userFragment);
        transaction.show(to);
        transaction.commit();

        // Home and user visuals are reset to their normal state before the chosen icon and label
        // are highlighted.
        homeIcon.setImageResource(R.drawable.home_normal);
        userIcon.setImageResource(R.drawable.user_normal);
        image.setImageResource(icons[currentTab]);

        homeLabel.setTextColor(ContextCompat.getColor(this, R.color.color_646566));
        userLabel.setTextColor(ContextCompat.getColor(this, R.color.color_646566));

        label.setTextColor(ContextCompat.getColor(this, R.color.color_2FB6A2));

      }
    }
    AppUtils.playPulseAnimation(image);
  }

}
