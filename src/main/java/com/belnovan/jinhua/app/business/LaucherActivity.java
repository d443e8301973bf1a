/*
 * Launch screen that runs once per app start. It compares the stored version code with the
 * installed one and, on an upgrade, stores the new code and resets several cache flags. After a
 * fixed pause it routes either to a first-install tip dialog or to the advertisement screen.
 * checkVersionUpgrade ends by calling navigateAfterLaunch, so the threading of both depends on the
 * overrides in LaucherActivity_.
 */
package com.belnovan.jinhua.app.business;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.base.BaseApplication;
import com.gyf.immersionbar.ImmersionBar;

import shared.common.app.core.data.config.AppConfig;
import shared.common.app.core.data.config.VersionCodeRecord;
import shared.common.app.core.ui.widget.dialog.TipDialog;
import shared.common.app.core.util.ActivityHolder;
import shared.common.app.core.util.PreferenceStore;

public class LaucherActivity extends BaseActivity {

    @Override
    public void initView() {
        ImmersionBar.with(this).init();
        checkVersionUpgrade();
    }

    @Override
    public void initData() {

    }

    /**
     * 检查版本更新信息
     */
    public void checkVersionUpgrade() {
        // The preference file is keyed by the VersionCodeRecord class name. A missing entry reads
        // as 0, so a fresh install always counts as an upgrade.
        int savedVersionCode = getSharedPreferences(VersionCodeRecord.class.getName(), 0).getInt("versionCode", 0);
        String packageName = BaseApplication.getInstance().getPackageName();
        int currentVersionCode = 0;
        try {
            // If the package lookup fails, currentVersionCode stays 0, so the upgrade branch is
            // not taken for any stored non-negative code.
            currentVersionCode = BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // keep 0 when the package info is unavailable
        }
        boolean versionChanged;
        // Only a strictly higher installed code counts. For example, stored 0 and installed 12
        // stores 12 and clears the caches, while stored 12 and installed 12 changes nothing.
        if (savedVersionCode < currentVersionCode) {
            SharedPreferences.Editor editor = getSharedPreferences(VersionCodeRecord.class.getName(), 0).edit()
                    .putInt("versionCode", currentVersionCode);
            try {
                // apply is tried first; on AbstractMethodError the synchronous commit is used
                // instead, so the code is still saved.
                editor.apply();
            } catch (AbstractMethodError e) {
                editor.commit();
            }
            versionChanged = true;
        } else {
            versionChanged = false;
        }
        if (versionChanged) {
            // a new version invalidates the cached service data
            PreferenceStore.getInstance().putBoolean("HOME_SERVICE_FUNC_CACHE", false);
            PreferenceStore.getInstance().putBoolean("ALL_SERVICE_FUNC_CACHE", false);
            PreferenceStore.getInstance().putBoolean("HOME_SERVICE_GROUP_CACHE", false);
            PreferenceStore.getInstance().putBoolean("HOME_ACTIVITIES_CACHE", false);
            PreferenceStore.getInstance().putBoolean("fenleRaVersionCode", false);
        }
        try {
            // Blocks the calling thread for 500 ms; in LaucherActivity_ this is the background
            // executor, not the main thread.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        navigateAfterLaunch();
    }

    public void navigateAfterLaunch() {
        // Defaults to true, so when the flag has never been written the tip dialog is shown
        // instead of continuing.
        if (PreferenceStore
                .of(AppConfig.instance.context)
                .preferences
                .getBoolean("jinhua_first_install", true)) {
            TipDialog tipDialog = new TipDialog();
            tipDialog.setCancelable(false);
            // Shown on whichever activity ActivityHolder reports as current, cast to
            // AppCompatActivity, so that activity must be one.
            tipDialog.show(((AppCompatActivity) ActivityHolder.instance.currentActivity()).getSupportFragmentManager(), "dialog_tip");
            tipDialog.onTipActionListener = new TipDialog.OnTipActionListener() {
            };
        } else {
            // Finishing right after the start keeps the launch screen out of the back stack.
            startActivity(new Intent(this, AdvertiseActivity_.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int intentFlags = getIntent().getFlags();
        // A launch intent carrying the brought-to-front flag finishes this screen, so reopening
        // the app does not start the sequence again.
        if ((intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            finish();
        }
    }

    /**
     * Left empty, so back presses are ignored while the launch checks run.
     */
    @Override
    public void onBackPressed() {

    }
}
