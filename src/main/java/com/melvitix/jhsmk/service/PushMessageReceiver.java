/*
 * Handles JPush callbacks: it stores the registration id, relays custom messages as broadcasts and
 * arriving notifications over EventBus, and acts when the user opens a notification. If the opened
 * notification's text reports a login on another device, it shows a toast, clears the session and
 * opens the login screen in a new task. Any other opened notification opens a browser, either at
 * the redirect URL from its extras or at a fixed message list page.
 */
package com.melvitix.jhsmk.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.login.LoginActivity_;

import app.card.CardCache;
import app.common.SpUtils;
import app.common.ToastHelper;
import app.common.UserSession;
import app.pool.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

/**
 * 极光推送
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onRegister(Context context, String registrationId) {
        // An empty id is not stored, but the registration broadcast is sent either way.
        if (AppUtils.isNotEmpty(registrationId)) {
            SpUtils.getDefault().putString("registrationId", registrationId);
        }
        context.sendBroadcast(new Intent("com.jiguang.app.register"));
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Posts only the content string, so only EventBus subscribers that take a String receive
        // it.
        EventBus.getDefault().post(message.notificationContent);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String extraStr = message.notificationExtras;
        String content = message.notificationContent;

        // The text is matched as a substring anywhere in the content, not as the whole message.
        if (content.contains("已在其它设备上登录")) {//挤下线
            // 展示 Toast
            ToastHelper.showToast(content, R.drawable.toast_icon_warning, 1);
            UserSession.clearLoginCache();
            UserSession.logout();
            CardCache.loaded = true;
            AppUtils.startActivityNewTask(LoginActivity_.class);
        } else { // 消息推送中的 H5 链接提示
            try {
                // When parsing gives null, nothing is opened. Parse errors are caught and printed
                // by the handler below.
                JSONObject jsonObject = JSON.parseObject(extraStr);
                if (jsonObject != null) {
                    String isRedirect = jsonObject.getString("isRedirect");
                    String url = jsonObject.getString("redirectUrl");
                    // Only the exact string "1" redirects to redirectUrl. A missing or different
                    // flag opens the fixed page instead.
                    if ("1".equals(isRedirect)) {
                        AppUtils.openBrowser(url, false, false);
                    } else {
                        String msgLink = "https://app.transit.example/message/list";
                        AppUtils.openBrowser(msgLink, false, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // The extra is read and then discarded. An intent with no extras bundle throws here.
        Objects.requireNonNull(intent.getExtras()).getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

}
