/*
 * Hosts the three-tab main screen: it keeps an array of tab fragments and swaps them inside
 * main_container as NavIndicator reports selections, and fills the home page with three lists
 * (activities, service functions, service groups). Each load method takes its list from the server
 * when RPTrack.L() is true, otherwise from a SharedPreferences cache, and falls back to a bundled
 * asset when the result is null or empty. For most of the lists it writes the result back to the
 * cache, then hands it to the matching show method. Load and show methods run on whatever thread
 * calls them; MainActivity_ overrides them so loading runs off the UI thread and showing runs on
 * it.
 */
package com.belnovan.jinhua.app.business.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.alibaba.security.realidentity.RPVerify;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.AppContext;
import com.belnovan.jinhua.app.api.ApiClient;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.base.BackPressHandler;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.bean.HomeActivity;
import com.belnovan.jinhua.app.bean.FenleRa;
import com.belnovan.jinhua.app.bean.FenleRaGroup;
import com.belnovan.jinhua.app.bean.User;
import com.belnovan.jinhua.app.business.common.ViewHelper;
import com.belnovan.jinhua.app.business.home.HomeFragment;
import com.belnovan.jinhua.app.business.home.MainPageView;
import com.belnovan.jinhua.app.business.mainscreen.HomeActivitiesErrorRunnable;
import com.belnovan.jinhua.app.business.mainscreen.LocationPermissionCallback;
import com.belnovan.jinhua.app.business.mainscreen.FenleRaErrorRunnable;
import com.belnovan.jinhua.app.business.mainscreen.FenleRaGroupErrorRunnable;
import com.belnovan.jinhua.app.business.mainscreen.SessionExpiredRunnable;
import com.belnovan.jinhua.app.business.mall.MallFragment;
import com.belnovan.jinhua.app.business.me.MeFragment;
import com.belnovan.jinhua.app.service.CheckService;
import com.belnovan.jinhua.app.util.AccountNavigator;
import com.belnovan.jinhua.app.util.AssetUtils;
import com.belnovan.jinhua.app.util.PreferenceStore;
import com.belnovan.jinhua.app.util.UserSession;

import d.i.a.g_2;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements NavIndicator.NavSelectionListener {

    /**
     * Bottom tab bar; calling setup() on it selects the home tab at once, which calls back into
     * onNavSelected.
     */
    public NavIndicator navIndicator;

    /**
     * Fragment currently shown in main_container; starts as an empty placeholder Fragment so the
     * first hide() in onNavSelected has a non-null target.
     */
    public Fragment currentFragment;

    /**
     * Indexed by tab tag: 0 home, 1 mall, 2 me. Fragments stay in the array once added, so
     * switching tabs hides and shows them instead of recreating them.
     */
    public Fragment[] fragments;

    public static final int defaultTabIndex = 0;

    /**
     * Cast to MainPageView in showHomeActivities, so whatever is assigned here must implement that
     * type as well.
     */
    public HomeActivityView homeActivityView;

    /**
     * Cast to MainPageView in showServiceFuncs, so the assigned object must implement it.
     */
    public FenleRaView fenleRaView;

    /**
     * Cast to MainPageView in showFenleRaGroups, so the assigned object must implement it.
     */
    public FenleRaGroupView fenleRaGroupView;

    /**
     * SystemClock.uptimeMillis() of the last back press that showed the exit toast; 0 until the
     * first one.
     */
    public long lastBackPressTime;


    @Override
    public void initData() {
        // Passes ACCESS_FINE_LOCATION to a g_2 object and hands it a LocationPermissionCallback,
        // after starting a ViewHelper.
        RPVerify.init(getApplicationContext());
        // Must be allocated before initView, which writes all three slots.
        fragments = new Fragment[3];
        ViewHelper viewHelper = new ViewHelper(this, false);
        viewHelper.start(false);
        g_2 permissionRequest = new g_2(this);
        permissionRequest.c(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.d(new LocationPermissionCallback(this));
    }


    @Override
    public void initView() {
        // 初始化主Fragment列表
        fragments[0] = new HomeFragment(); // 首页
        fragments[1] = new MallFragment(); // 商城
        fragments[2] = new MeFragment(); // 我
        // Placeholder only; it is never added to the fragment manager, it just gives the first
        // transaction something to hide.
        currentFragment = new Fragment();
        // setup() selects the home tab straight away, which runs onNavSelected(0), so fragments[0]
        // must already be set.
        navIndicator.setup(this, this);
        // The dialog is hidden again by showHomeActivities once loadHomeActivities delivers a
        // list.
        showWaitDialog();
        loadHomeActivities();
        boolean b = PreferenceStore.getInstance().preferences.getBoolean("CMCC_TOKEN_CACHE1111", false);
        if (!UserSession.isLoggedIn() && !b) {
            PGWGetMobile(this);
        }

        // Both this flag and the CheckService started below are undone in onDestroy.
        AppContext.sEnabled = true;
        Intent intent=new Intent(this, CheckService.class);
        startService(intent);
    }

    /**
     * Ends the wait dialog shown in initView and passes the list to the home view; it touches
     * views, so it must run on the UI thread (MainActivity_ posts it there).
     */
    public void showHomeActivities(List<HomeActivity> activities) {
        hideWaitDialog();
        ((MainPageView) homeActivityView).setHomeActivities(activities);
    }

    /**
     * Source order: server rows when RPTrack.L() is true, else HOME_ACTIVITIES_CACHE (default
     * "[]"), then the home_activities.json asset if the list is still null or empty. For example,
     * a server reply without "rows" leaves the list empty, so the asset is used and then cached.
     */
    public void loadHomeActivities() {
        ApiResponse response;
        List<HomeActivity> activities = new ArrayList<>();
        String json;
        if (RPTrack.L()) {
            runOnUiThread(() -> showWaitDialog());

            response = RPTrack.B("3", 1, 10);
            // Any code other than "20000" posts HomeActivitiesErrorRunnable and returns early, so
            // neither the cache nor the home page is updated.
            if (!"20000".equals(response.getCode())) {
                runOnUiThread(new HomeActivitiesErrorRunnable(this, response));
                return;
            }
            runOnUiThread(() -> hideWaitDialog());
            if (response.getData() != null && response.getData().getJSONArray("rows") != null) {
                JSONArray jsonArray = response.getData().getJSONArray("rows");
                json = jsonArray.toJSONString();
                activities = JSON.parseArray(json, HomeActivity.class);
            }
        } else {
            json = PreferenceStore.getInstance().preferences.getString("HOME_ACTIVITIES_CACHE", "[]");
            activities = JSON.parseArray(json, HomeActivity.class);
        }
        if (activities == null || activities.isEmpty()) {
            json = AssetUtils.readAssetText(this, "home_activities.json");
            activities = JSON.parseArray(json, HomeActivity.class);
        }

        // 更新缓存
        json = JSON.toJSONString(activities);
        PreferenceStore.getInstance().preferences.edit().putString("HOME_ACTIVITIES_CACHE", json).apply();
        // 更新主页
        showHomeActivities(activities);
    }

    /**
     * Shows the list exactly as passed; unlike the other two show methods it does not hide the
     * wait dialog.
     */
    public void showServiceFuncs(List<FenleRa> serviceFuncs) {
        ((MainPageView) fenleRaView).setServiceFuncs(serviceFuncs);

    }

    /**
     * Builds both the full service list and the subset shown on the home page. The full list comes
     * from the server, ALL_SERVICE_FUNC_CACHE or the all_service_func.json asset, in that order;
     * the home subset is refiltered only when the server's versionCode is higher than the stored
     * fenleRaVersionCode, and read from HOME_SERVICE_FUNC_CACHE otherwise.
     */
    public void loadServiceFuncs() {
        ApiResponse response;
        List<FenleRa> homeFuncs = new ArrayList<>(),
                allFuncs = new ArrayList<>();
        int latestVersion = 0,
                currentVersion;
        String json;
        // -1 when nothing is stored yet, so the first call refilters for any version of 0 or more;
        // e.g. when RPTrack.L() is false latestVersion stays 0, and 0 > -1 stores 0 as the
        // version.
        currentVersion = PreferenceStore.getInstance().preferences.getInt("fenleRaVersionCode", -1);
        if (RPTrack.L()) {
            runOnUiThread(() -> showWaitDialog());
            response = RPTrack.q();
            runOnUiThread(() -> hideWaitDialog());
            if (!"20000".equals(response.getCode())) {
                runOnUiThread(new FenleRaErrorRunnable(this, response));
                return;
            }
            if (response.getData() != null && response.getData().getJSONArray("list") != null) {
                for (FenleRa fenleRa : response.getData().getJSONArray("list").toJavaList(FenleRa.class)
                ) {
                    // 仅保留有安卓标识且当前版本支持的服务功能
                    if (fenleRa.getAndroidUniqueFlag() != null && d.l.a.a.x.l.b_2.V1(fenleRa.getAndroidUniqueFlag())) {
                        int versionCode = RPTrack.I();
                        if (versionCode >= fenleRa.getAppVersionCode()) {
                            allFuncs.add(fenleRa);
                        }
                    }

                }
                latestVersion = response.getData().getInteger("versionCode");
            }

        } else {
            json = PreferenceStore.getInstance().preferences.getString("ALL_SERVICE_FUNC_CACHE", "[]");
            allFuncs = JSON.parseArray(json, FenleRa.class);
        }
        // 如果仍然为空尝试从asset拿
        if (allFuncs == null || allFuncs.isEmpty()) {
            json = AssetUtils.readAssetText(this, "all_service_func.json");
            allFuncs = JSON.parseArray(json, FenleRa.class);
        } else {
            json = JSON.toJSONString(allFuncs);
            d.b.a.a.a_2.D(PreferenceStore.getInstance().preferences, "ALL_SERVICE_FUNC_CACHE", json);
        }

        // 版本号更新时重新筛选首页显示的服务
        if (latestVersion > currentVersion) {
            for (FenleRa item : allFuncs) {
                if ("1".equals(item.getIsHomeShow())) {
                    homeFuncs.add(item);
                }
            }
            PreferenceStore.getInstance().preferences.edit().putInt("fenleRaVersionCode", latestVersion).apply();

            json = JSON.toJSONString(homeFuncs);
            PreferenceStore.getInstance().preferences.edit().putString("HOME_SERVICE_FUNC_CACHE", json).apply();
            d.b.a.a.a_2.D(PreferenceStore.getInstance().preferences, "HOME_SERVICE_FUNC_CACHE_TEMP", json);
        } else {
            json = PreferenceStore.getInstance().preferences.getString("HOME_SERVICE_FUNC_CACHE", "[]");
            homeFuncs = JSON.parseArray(json, FenleRa.class);
        }

        // The "more" entry is appended after the home list was serialized, so it never enters the
        // cache and is added afresh on each call, always last.
        FenleRa moreFunc = new FenleRa();
        moreFunc.setName("更多");
        moreFunc.setAndroidUniqueFlag("more");
        moreFunc.setNetIcon(false);
        moreFunc.setAppOrder(100);
        moreFunc.setIconUrl("");
        homeFuncs.add(moreFunc);
        showServiceFuncs(homeFuncs);
    }

    /**
     * Hides the wait dialog and hands the groups to the home view; must run on the UI thread.
     */
    public void showFenleRaGroups(List<FenleRaGroup> fenleRaGroups) {
        hideWaitDialog();
        ((MainPageView) fenleRaGroupView).setFenleRaGroups(fenleRaGroups);
    }


    /**
     * Same source order as loadHomeActivities, using getTypeList on the server,
     * HOME_SERVICE_GROUP_CACHE and the all_service_func_group.json asset; a non-"20000" code posts
     * FenleRaGroupErrorRunnable and returns without touching the cache.
     */
    public void loadFenleRaGroups() {
        ApiResponse response;
        String json;
        List<FenleRaGroup> groups = new ArrayList<>();
        if (RPTrack.L()) {
            runOnUiThread(() -> showWaitDialog());

            response = ApiClient.post("/old/application/getTypeList", new JSONObject(), Boolean.FALSE);
            runOnUiThread(() -> hideWaitDialog());
            if (!"20000".equals(response.getCode())) {
                runOnUiThread(new FenleRaGroupErrorRunnable(this, response));
                return;
            }
            if (response.getData() != null && response.getData().getJSONArray("list") != null) {
                JSONArray jsonArray = response.getData().getJSONArray("list");
                groups = jsonArray.toJavaList(FenleRaGroup.class);
            }
        } else {
            json = PreferenceStore.getInstance().preferences.getString("HOME_SERVICE_GROUP_CACHE", "[]");
            groups = JSON.parseArray(json, FenleRaGroup.class);
        }
        // 如果仍然为空尝试从asset拿
        if (groups == null || groups.isEmpty()) {
            json = AssetUtils.readAssetText(this, "all_service_func_group.json");
            groups = JSON.parseArray(json, FenleRaGroup.class);
        }

        // 更新缓存
        json = JSON.toJSONString(groups);
        PreferenceStore.getInstance().preferences.edit().putString("HOME_SERVICE_GROUP_CACHE", json).apply();
        // 更新主页
        showFenleRaGroups(groups);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting AUTH_TIP_SHOW to -1 lets onResume show the auth tip again the next time this
        // activity is created; clearing bind_registrationID makes bindRegistrationId post again
        // then.
        PreferenceStore.getInstance().preferences.edit().putInt("AUTH_TIP_SHOW", -1).apply();
        PreferenceStore.getInstance().preferences.edit().putString("SCAN_RESULT", "").apply();
        PreferenceStore.getInstance().putBoolean("bind_registrationID", false);
        AppContext.sEnabled = false;
        Intent intent=new Intent(this, CheckService.class);
        // Stops the CheckService that initView started.
        stopService(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so user info, service functions and groups are reloaded each time
        // the screen comes back.
        refreshUserInfo();
        loadServiceFuncs();
        loadFenleRaGroups();

        // -1 means the tip has not been marked since the last onDestroy, which is the only case in
        // which showAuthTip is asked to display it.
        int i = PreferenceStore.getInstance().preferences.getInt("AUTH_TIP_SHOW", -1);
        showAuthTip(i < 0);

        //获取扫码跳转的网页Url
        String scanResult = PreferenceStore.getInstance().preferences.getString("SCAN_RESULT", "");
        // When b_2.V1 accepts the stored scan result, it is passed as the value parameter of the
        // result page, opened, then cleared so the page opens only once.
        if (d.l.a.a.x.l.b_2.V1(scanResult)) {
            String s = "https://app.citycard.example/qrcode/result?value=" + scanResult;
            AccountNavigator.openWebPage(this, s, false, false);
            PreferenceStore.getInstance().preferences.edit().putString("SCAN_RESULT", "").apply();
        }
    }

    @Override
    public void onBackPressed() {
        // 询问当前显示Fragment能否处理此事件
        if (currentFragment instanceof BackPressHandler) {
            // Gives the visible fragment first refusal: a BackPressHandler returning true consumes
            // the press; otherwise the double-press exit logic runs.
            if (((BackPressHandler) currentFragment).onBackPressed()) {
                return;
            }
        }
        handleBackPress();
    }


    /**
     * Prefers a stored registrationId accepted by b_2.V1 over the one from d_2.c, stops if b_2.S1
     * accepts the chosen value, and posts it only while bind_registrationID is false. A "20000"
     * reply sets the flag so later calls skip the request; a null or other reply leaves it false
     * so the next call retries.
     */
    public void bindRegistrationId() {
        String s = PreferenceStore.getInstance().preferences.getString("registrationId", "");
        String registrationId = c.c.a.i.d_2.c(this);
        if (d.l.a.a.x.l.b_2.V1(s)) {
            registrationId = s;
        }

        boolean bind_registrationID = PreferenceStore.getInstance().preferences.getBoolean("bind_registrationID", false);

        if (d.l.a.a.x.l.b_2.S1(registrationId)) {
            return;
        }

        if (!bind_registrationID) {
            JSONObject jsonParams = d.b.a.a.a_2.m("registrationId", registrationId);
            ApiResponse post = ApiClient.post("/old/message/bindRegistrationId", jsonParams, Boolean.TRUE);
            if (post != null && post.getCode().equals("20000")) {
                PreferenceStore.getInstance().preferences.edit().putBoolean("bind_registrationID", true).apply();
            } else {
                PreferenceStore.getInstance().putBoolean("bind_registrationID", false);
            }
            String resultStr = JSON.toJSONString(post);
        }
    }

    /**
     * Does nothing when logged out. A "20000" reply replaces the stored user and then binds the
     * registration id; any other code clears the session and posts SessionExpiredRunnable to the
     * UI thread.
     */
    public void refreshUserInfo() {
        if (UserSession.isLoggedIn()) {
            ApiResponse response;
            response = RPTrack.H();
            if ("20000".equals(response.getCode())) {
                User user = JSON.parseObject(response.getData().toJSONString(), User.class);
                UserSession.saveUser(user);
                bindRegistrationId();
            } else {
                // 请求失败，退出登录
                UserSession.clearSession();
                runOnUiThread(new SessionExpiredRunnable(this));
            }
        }
    }

    /**
     * 显示认证提示弹框
     */
    public void showAuthTip(boolean isShow) {
        int i = PreferenceStore.getInstance().preferences.getInt("AUTH_TIP_SHOW", -1);
        // The tip appears only for a logged-in user who is not authenticated and only when isShow
        // is true; its confirm button opens the login page.
        if (UserSession.isLoggedIn()
                && !UserSession.isAuthenticated()
                && isShow
        ) {
            RPTrack.s(MainActivity.this, "温馨提示", "您的帐号尚未认证，是否认证", "确定", "取消", false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AccountNavigator.openLogin(MainActivity.this);
                    dialog.dismiss();
                }
            }, null).a().show();
            d.b.a.a.a_2.C(PreferenceStore.getInstance().preferences, "AUTH_TIP_SHOW", 1);
        }
    }

    /**
     * With KEY_DOUBLE_CLICK_EXIT on (the default), the first press only shows a toast and records
     * the time, and a second press within 3000 ms finishes. E.g. presses at 10000 and 11500 ms
     * finish; presses at 10000 and 14000 ms show the toast twice. With the flag off, one press
     * finishes.
     */
    public final void handleBackPress() {
        if (PreferenceStore.getInstance().preferences.getBoolean("KEY_DOUBLE_CLICK_EXIT", true)) {
            long now = SystemClock.uptimeMillis();
            // 仅提示，未真正执行退出
            if (now - lastBackPressTime >= 3000) {
                lastBackPressTime = now;
                Toast.makeText(this, R.string.tip_double_click_exit, Toast.LENGTH_LONG).show();
                return;
            }
        }
        finish();
    }

    /**
     * Fragment选择监听
     */
    public void onNavSelected(int tabIndex) {
        // 按需创建尚未初始化的Fragment
        if (fragments[tabIndex] == null) {
            // Only slots 0 and 2 are recreated here; selectTab reaches this method with the home
            // button from setup and with any clicked button whose tag is not 1.
            if (tabIndex == 0) {
                fragments[tabIndex] = new HomeFragment();
            } else if (tabIndex == 2) {
                fragments[tabIndex] = new MeFragment();
            }
        }
        // Reselecting the visible tab is a no-op, which NavIndicator relies on when the selected
        // button is clicked again.
        if (currentFragment == fragments[tabIndex]) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment is added the first time it is selected and only hidden and shown afterwards,
        // so each keeps its instance across switches.
        if (!fragments[tabIndex].isAdded()) {
            transaction.hide(currentFragment);
            transaction.add(R.id.main_container, fragments[tabIndex]);
        } else {
            transaction.hide(currentFragment);
            transaction.show(fragments[tabIndex]);
        }
        transaction.commit();
        currentFragment = fragments[tabIndex];
    }

    public interface HomeActivityView {}

    public interface FenleRaGroupView {}

    public interface FenleRaView {}
}
