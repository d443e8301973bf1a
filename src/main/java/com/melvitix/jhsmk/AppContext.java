/*
 * Keeps process-wide static handles to the application and its context once onCreate has run. It
 * also offers start-up steps that are called later: prepare sets the card download folder and init
 * starts the transit UI library. showTipDialog builds a share dialog and shows it over whichever
 * activity is on top of ActivityStack.
 */
package com.melvitix.jhsmk;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.elterix.transit.TransitConfiguration;
import com.elterix.transit.TransitUI;
import com.melvitix.jhsmk.api.base.BaseApplication;

import app.card.CardCache;
import app.dialog.ShareDialog;
import app.manager.ActivityStack;

/**
 * 应用入口（Application）
 */
public class AppContext extends BaseApplication {

    public static AppContext instance;
    public static Context context;
    public static BaseApplication application;

    /**
     * 首页在前台时为 true，CheckService 据此提示用户已离开应用
     */
    public static boolean debuggable;

    @Override
    public void onCreate() {
        super.onCreate();
        // These statics stay null until onCreate runs, so any code that reads them must run after
        // the application has started.
        instance = this;
        context = getApplicationContext();
        application = this;
    }

    /**
     * 用户同意隐私政策后（进入首页时）的准备：下载目录
     */
    public void prepare() {
        // The path ends with a separator so callers can append file names directly.
        CardCache.downloadDir = getExternalFilesDir(null) + "/";
    }

    /**
     * 进入首页时的初始化
     */
    public void init() {
        TransitUI.init(new TransitConfiguration.Builder(this).build());
    }

    /**
     * 弹出分享面板
     */
    public void showTipDialog(String url, String title, String description) {
        shareDialog = new ShareDialog();
        shareDialog.listener = new ShareCallback(this, title, description, url);
        // The top activity must be a FragmentActivity; any other kind of activity fails this cast.
        FragmentActivity activity = (FragmentActivity) ActivityStack.instance.getTopActivity();
        shareDialog.show(activity.getSupportFragmentManager(), "share");
    }
}
