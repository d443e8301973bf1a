/*
 * Handles JPush receiver callbacks. It stores the registration id in preferences and sends a
 * register broadcast, and it forwards custom-message and notification content. When a notification
 * is opened, it reads a JSON extras string and passes either the server's redirectUrl or a fixed
 * message-list address to AccountNavigator.openUrl.
 */
package com.belnovan.jinhua.app.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import c.c.a.i.b_2;
import c.c.a.i.c_2;
import c.c.a.i.f_2;

import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import d.b.a.a.PreferenceUtils;
import d.e.a.a.g.AccountNavigator;
import d.e.a.a.g.PreferenceStore;
import d.l.a.a.x.l.StringUtils;

public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * The id is saved only when it is non-empty, so an empty id keeps the one stored before. The
     * broadcast is sent in both cases and carries no extras.
     */
    @Override
    public void w(Context context, String registrationId) {
        //将registrationId保存到客户端缓存
        if (StringUtils.isNotEmpty(registrationId)) {
            PreferenceUtils.putString(PreferenceStore.getInstance().preferences, "registrationId", registrationId);
        }
        Intent intent = new Intent("com.jiguang.app.register");
        context.sendBroadcast(intent);
    }

    @Override
    public void s(Context context, f_2 message) {
        String tag = "[onNotifyMessageDismiss] " + message;
    }

    /**
     * 接受服务端透传的消息
     */
    @Override
    public void n(Context context, c_2 customMessage) {
        String tag = "[onMessage] " + customMessage;
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        // Field c of the custom message goes out as extra "msg" under action
        // com.jiguang.demo.message; a receiver must listen for that exact action to get it.
        msgIntent.putExtra("msg", customMessage.c);
        context.sendBroadcast(msgIntent);
    }

    /**
     * 接受到推送下来的通知消息
     */
    @Override
    public void r(Context context, f_2 message) {
        String tag = "[onNotifyMessageArrived] " + message;
        //转发通知内容
        i.c.a.c_2.b().f(message.c);
    }

    @Override
    public void t(Context context, f_2 message) {
        String tag = "[onNotifyMessageOpened] " + message;
        // Field h is parsed as a JSON object. A null result means no navigation, and any parse or
        // navigation exception is caught and dropped.
        String info = message.h;
        try {
            JSONObject json = JSON.parseObject(info);
            if (json != null) {
                String isRedirect = json.getString("isRedirect");
                String redirectUrl = json.getString("redirectUrl");
                String url = "";
                // Example: {"isRedirect":"1","redirectUrl":"X"} passes X to openUrl.
                // {"isRedirect":"0"}, or JSON with no isRedirect key, passes the message-list
                // address. With isRedirect "1" and no redirectUrl, url is null.
                if("1".equals(isRedirect)){
                    url = redirectUrl;
                }else{
                    url = "https://app.citizen-service.example/message/list";
                }
                //如果后台服务传的isRedirect不为1或者为空，则跳转到消息列表界面
                AccountNavigator.openUrl(context,url,false,false);
            }
        } catch (Throwable e) {
        }
    }



    @Override
    public void p(Context context, Intent intent) {
        Bundle bundle =intent.getExtras();
        //获取通知动作的额外字段
        String extra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        // A null extra ends the method here; otherwise the value is compared with three fixed
        // strings.
        if(extra == null){
            return;
        }
        if(extra.equals("my_extra1")){
        }else if(extra.equals("my_extra2")){
        }else if(extra.equals("my_extra3")){
        }

    }

    @Override
    public void h(Context context, b_2 cmdMessage) {
        String tag = "[onCommandResult] " + cmdMessage;
    }

    @Override
    public void i(Context context, boolean isConnected) {
    }

    @Override
    public void q(Context context, boolean isShow, int popupCount) {
    }
}
