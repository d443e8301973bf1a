/*
 * Registers the app with the WeChat Open SDK each time this receiver gets a broadcast. The
 * intent's action and extras are never read, and the API object is created with a null app id and
 * with signature checking off; the id is passed only to registerApp.
 */
package com.belnovan.jinhua.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // 将该APP注册到微信
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        api.registerApp( "YOUR_WECHAT_APP_ID" );
    }

}
