/*
 * Application subclass that keeps a static application context, sets up one WeChat API handle at
 * startup, and shares web pages to WeChat through it. onCreate must run before the other members
 * are useful: it fills appContext, which getInstance and showToast read, and creates wxApi, which
 * share and payment both use. ShareCallback carries a page's title, description and URL together
 * with the application so a share panel click can send it.
 */
package com.melvitix.jhsmk.api.base;

import android.annotation.SuppressLint;
import com.melvitix.jhsmk.ui.util.NApplication;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.dialog.ShareDialog;

@SuppressLint("InflateParams")
public class BaseApplication extends NApplication {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static Context appContext;

    /**
     * 微信 API，支付（PayLaunchTask）与分享共用
     */
    public IWXAPI wxApi;

    /**
     * 当前显示的分享面板，ShareDialog 点击后经它关闭
     */
    public ShareDialog shareDialog;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized BaseApplication getInstance() {
        return (BaseApplication) appContext;
    }

    public static void showToast(String toast) {
        Context context = appContext;
        // Before onCreate sets appContext, the toast is dropped silently.
        if (null != context) {
            // Posts to the main looper, so the toast runs on the main thread whichever
            // thread calls.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, toast, Toast.LENGTH_LONG).show());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored statically so getInstance and showToast can reach the application without a
        // reference being passed around.
        appContext = this.getApplicationContext();
        // The true flag asks the SDK to check the app signature; registerApp must follow before
        // any request is sent, so share only works after onCreate.
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    /**
     * 分享网页到微信
     *
     * @param scene 0 好友，1 朋友圈
     */
    public void share(String title, String description, String url, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the current time, e.g. at 1234 ms it reads webpage1234; two calls
        // in the same millisecond get the same tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only scene 1 goes to the timeline; 0 and any other value, even out of range, share to a
        // chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 分享回调：分享面板的点击带着要分享的内容回到应用
    ///////////////////////////////////////////////////////////////////////////
    public static class ShareCallback implements ShareDialog.ShareListener {
        public final BaseApplication application;
        public final String title;
        public final String description;
        public final String url;

        /**
         * Fields are final, so the content is fixed when the panel is set up and cannot change
         * before the click.
         */
        public ShareCallback(BaseApplication application, String title, String description, String url) {
            this.application = application;
            this.title = title;
            this.description = description;
            this.url = url;
        }
    }

}
