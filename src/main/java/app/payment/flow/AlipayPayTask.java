/*
 * Starts an Alipay payment from the parsed payment data and reacts to its result. PayLaunchTask
 * runs it on a new thread. It passes the order string under "thirdSdkInfo" to the SDK's payV2
 * call. When the returned resultStatus matches the success code, it posts PaySuccessNavigator to
 * the UI thread; any other status leaves the payment screen open.
 */
package app.payment.flow;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity.PaymentCallback;

import java.util.Map;
import java.util.Objects;

/**
 * 支付宝支付任务
 * 在新线程中调用支付宝SDK发起支付，成功后跳转结果页
 */
public final class AlipayPayTask implements Runnable {

    // 支付回调 引用
    public final PaymentCallback callback;

    // JSON对象，包含支付宝支付参数
    public final JSONObject thirdSdkInfo;

    // 构造方法接收支付回调 引用
    public AlipayPayTask(PaymentCallback callback, JSONObject thirdSdkInfo) {

        this.callback = callback;
        this.thirdSdkInfo = thirdSdkInfo;
    }

    @Override
    public final void run() {

        // 创建支付宝支付任务实例
        PayTask thirdPayTask = new PayTask(callback.activity);
        // 调用支付宝SDK发起支付
        Map<String, String> resultMap = thirdPayTask.payV2(thirdSdkInfo.getString(
                "thirdSdkInfo"), true);

        // 检查支付结果状态码，9000表示支付成功
        if (Objects.equals(resultMap.get("resultStatus"), "9000")) {
            // Navigation starts an activity and finishes this one, so it is posted to the UI
            // thread instead of running on this worker thread.
            callback.activity.runOnUiThread(
                    new PaySuccessNavigator(callback.activity));
        }

        resultMap.toString();
    }
}
