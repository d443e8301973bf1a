/*
 * The older main screen. It mirrors MainActivity's lifecycle with a home and a user fragment in
 * main_old_container and has no view model. initView adds both fragments, shows the home tab
 * through showHomeTab, starts CheckService and checks for updates. showHomeTab dereferences the
 * icon and label fields, so they must be assigned before initView runs. onResume opens a pending
 * scan result, hides the keyboard and shows the hook or root dialogs. It also shows a social-card
 * claim prompt whenever UserSession asks for one. onDestroy removes location updates, stops the
 * service and clears every bridge handler and the shared HANDLER.
 */
package com.melvitix.jhsmk.business.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.alipay.face.api.ZIMFacade;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.jsbridge.IBridgeImpl;
import com.melvitix.jhsmk.service.CheckService;

import app.home.HomeBaseFragment;
import app.home.OldHomeFragment;
import app.main.home.MainOldConfirmCallback;
import app.main.home.MainOldDialogConfirmClick;
import app.main.home.MainOldLocationDialogCallback;
import app.me.fragment.MeBaseFragment;
import app.me.fragment.OldMeFragment;
import app.update.UpdateManager;
import app.common.KeyboardUtil;
import app.common.LocationUtil;
import app.common.SpUtils;
import app.common.UserSession;
import app.dialog.ConfirmDialog;
import app.dialog.TipDialog;
import app.manager.ActivityStack;
import app.pool.AppUtils;

import java.net.URLEncoder;
import androidx.lifecycle.ViewModel;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;

/**
 * 旧版本主页逻辑
 */
@SuppressLint("NonConstantResourceId")
public class MainOldActivity extends BaseActivity {

  public TextView                      homeLabel, userLabel, mallLabel;
  public ImageView                     homeIcon, userIcon, mallIcon;

  public HomeBaseFragment              homeFragment;
  public MeBaseFragment                userFragment;

  public final static int defaultTab = 0;
  public long lastBackPressTime      = 0;

  @Override
  public void initData() {
    // Unlike MainActivity, initData here only installs the face SDK and writes no preferences.
    ZIMFacade.install(getApplicationContext());
  }

  @Override
  public void initView() {
    AppUtils.clearHomeCache();
    AppContext.instance.prepare();
    AppContext.instance.init();
    initImmersionBar(false);
    homeFragment = new OldHomeFragment();
    userFragment = new OldMeFragment();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Both fragments are added to the same container. showHomeTab then hides the user fragment,
    // which leaves only home visible.
    transaction.add(R.id.main_old_container, homeFragment);
    transaction.add(R.id.main_old_container, userFragment);
    transaction.commit();
    this.showHomeTab();
    AppContext.debuggable = true;
    startService(new Intent(this, CheckService.class));
    new UpdateManager(this, false).checkUpdate(false);
  }

  @Override
  public ViewModel initViewModel() {
    // This screen has no view model and returns null to the base class.
    return null;
  }

  @Override
  public void onBackPressed() {
    long currentBackPressTime = SystemClock.uptimeMillis();
    // This uses the same 3000 ms double-press rule as MainActivity, but warns with a long system
    // Toast.
    if (currentBackPressTime - lastBackPressTime < 3000) {
      this.finish();
      ActivityStack.instance.exitApp();
    } else {
      lastBackPressTime = currentBackPressTime;
      Toast.makeText(this, R.string.tip_double_click_exit, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LocationManager locationManager = LocationUtil.locationManager;
    if (locationManager != null) {
      locationManager.removeUpdates(LocationUtil.locationListener);
    }
    // The pending scan result is removed so a later screen instance cannot reopen it.
    SpUtils.getDefault().remove("scannerResult", true);
    AppContext.debuggable = false;
    stopService(new Intent(this, CheckService.class));
    // Pending handler messages are cleared so posted bridge or UI work cannot run after
    // destruction.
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
      String scannerResult = SpUtils.getDefault().getString("scannerResult", "");
      if (!AppUtils.isBlank(scannerResult)) {
        // A non-blank stored result is encoded as UTF-8, opened, then removed so it opens only
        // once. Any exception here is ignored.
        AppUtils.openBrowser("https://portal.service.example/qrcode/result?value=" + URLEncoder.encode(scannerResult, "UTF-8"), false, false);
        SpUtils.getDefault().remove("scannerResult", true);
      }
    } catch (Exception e) {
      e.getMessage();
    }

    KeyboardUtil.hideKeyboard(this);

    // 检测注入与Root
    if (AppUtils.isHooked()) {
      // A detected hook shows a non-cancelable confirm dialog. The root check below runs only when
      // no hook is detected.
      AlertDialog.Builder builder = AppUtils.createConfirmDialog(this, "非法注入，请注意安全", MainOldDialogConfirmClick.instance);
      builder.setCancelable(false);
      builder.create().show();
    } else {
      AppUtils.isRooted();
      if (AppUtils.isRooted()) {
        TipDialog tipDialog = new TipDialog("禁止在Root设备上运行");
        tipDialog.setCancelable(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The dialog is not shown once state is saved. Pending transactions run first so an
        // existing "dialog_tip" is found and not duplicated.
        if (!fragmentManager.isStateSaved()) {
          fragmentManager.executePendingTransactions();
          if (!(fragmentManager.findFragmentByTag("dialog_tip") instanceof TipDialog)) {
            tipDialog.show(fragmentManager, "dialog_tip");
          }
        }
        // The listener is set even when this dialog instance was not shown.
        tipDialog.listener = MainOldConfirmCallback.instance;
      }
    }
    // This check runs on every resume, independent of the hook and root branches, so the prompt
    // can appear alongside those dialogs.
    if (UserSession.shouldPromptSocialCardClaim()) {
      ConfirmDialog dialog = new ConfirmDialog("您有一张电子社保卡待领取，请前往申领");
      dialog.setCancelable(false);
      dialog.showDialog();
      // The listener is a new callback bound to this activity and is assigned after showDialog has
      // been called.
      dialog.listener = new MainOldLocationDialogCallback(this);
    }
  }

  /**
   * Hides the user fragment, shows the home fragment, highlights the home icon and label, dims the
   * user ones and pulses the home icon. Both fragments must already have been added, as initView
   * does before calling this.
   */
  public void showHomeTab() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.hide(userFragment);
    transaction.show(homeFragment);
    transaction.commit();
    homeIcon.setImageResource(R.drawable.home_active);
    userIcon.setImageResource(R.drawable.user_normal);
    homeLabel.setTextColor(ContextCompat.getColor(this, R.color.color_2FB6A2));
    userLabel.setTextColor(ContextCompat.getColor(this, R.color.color_646566));
    AppUtils.playPulseAnimation(homeIcon);
  }

}
