/*
 * Starts the third-party SDK chosen by activity.paymentMethod. For ALIPAY, the whole payInfo JSON
 * goes to AlipayPayTask on a new thread, which reads its thirdSdkInfo string. For WECHAT, the
 * nested thirdSdkInfo object is copied into a PayReq and sent through the application's shared
 * WeChat API. Any other method does nothing.
 */
package app.payment.flow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.api.base.BaseApplication;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity.PaymentCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 根据支付方式调起第三方支付
 * 1. 支付宝支付
 * 2. 微信支付
 */
public final class PayLaunchTask implements Runnable {

    // 支付回调 引用
    public final PaymentCallback callback;

    // 下单接口返回的支付数据
    public final String payInfo;

    // 构造方法接收支付回调 引用
    public PayLaunchTask(PaymentCallback callback, String payInfo) {

        this.callback = callback;
        this.payInfo = payInfo;
    }

    @Override
    public final void run() {

        // paymentMethod must be non-null here, since equals is called on it.
        if (callback.activity.paymentMethod.equals("ALIPAY")) {
            // 解析支付宝支付信息
            JSONObject thirdSdkInfo =  JSON.parseObject(payInfo);
            // 创建支付宝支付任务并启动新线程执行
            AlipayPayTask alipayTask = new AlipayPayTask(callback, thirdSdkInfo);
            // The Alipay call runs on its own thread so the UI thread stays free, and its result
            // is handled inside AlipayPayTask.
            new Thread(alipayTask).start();

        } else if (callback.activity.paymentMethod.equals("WECHAT")) {
            // 解析微信支付信息
            JSONObject thirdSdkInfo =  JSON.parseObject(payInfo).getJSONObject(
                    "thirdSdkInfo");

            // 从全局应用实例获取微信API实例并发起支付请求
            BaseApplication application = AppContext.application;
            // Each PayReq field is filled from the key of the same name in thirdSdkInfo, and a
            // missing key leaves that field null.
            PayReq req = new PayReq();
            req.appId = thirdSdkInfo.getString("appId");
            req.partnerId = thirdSdkInfo.getString("partnerId");
            req.prepayId = thirdSdkInfo.getString("prepayId");
            req.packageValue = thirdSdkInfo.getString("packageValue");
            req.nonceStr = thirdSdkInfo.getString("nonceStr");
            req.timeStamp = thirdSdkInfo.getString("timeStamp");
            req.sign = thirdSdkInfo.getString("sign");
            // wxApi is taken from the global application object, so it has to be set up before a
            // WECHAT payment starts.
            application.wxApi.sendReq(req);

        }
    }
}
