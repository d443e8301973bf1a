/*
 * Receives the WeChat SDK's payment callback. onCreate and onNewIntent both hand the incoming
 * intent to the application-wide wxApi, which calls back onReq or onResp on this activity. onResp
 * notifies the static payCompleteListener and then closes the screen. The listener is a single
 * process-wide field, so the most recent assignment receives the notification.
 */
package com.melvitix.jhsmk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.listener.OnPayCompleteListener;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果回调页：微信客户端支付结束后回到这里，通知收银台去查询订单状态
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 收银台发起微信支付前设置
     */
    public static OnPayCompleteListener payCompleteListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.application.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so a later getIntent() returns this newest intent and not
        // the one that first created the activity.
        setIntent(intent);
        AppContext.application.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The response is never inspected, so success, cancel and error all notify in the same
        // way; the listener must find out the order's real state itself.
        if (payCompleteListener != null) {
            payCompleteListener.onPayComplete();
        }
        // The activity finishes even when no listener is set.
        finish();
    }
}
