/*
 * Runs on the UI thread once order details arrive and fills the payment screen. Status "99"
 * reports a closed order through OrderDetailCallback.onFailure and stops. Otherwise it shows the
 * amount, description and merchant, and sets a deadline 15 minutes after the creation time. If
 * that deadline has passed it shows the timeout dialog; if not, it starts the countdown. The
 * payment options are shown only in the countdown branch: Alipay and WeChat follow
 * supportedMethods, and the card label is hidden for business type "1001" or when SELF_ACCOUNT is
 * missing.
 */
package app.payment.flow;

import android.view.View;

import com.melvitix.jhsmk.widget.PaymentDownTimer;
import app.input.CountdownTask;
import app.pool.AppUtils;

import java.util.Date;
import java.util.Timer;

/**
 * 订单详情界面初始化任务
 * 1. 订单已关闭时按失败处理
 * 2. 显示金额、商品描述、商家信息
 * 3. 启动支付倒计时，已超时则弹出超时提示
 * 4. 根据支持的支付方式设置支付按钮的可见性
 */
public final class PaymentInitTask implements Runnable {

    // 订单详情回调 引用
    public final OrderDetailCallback callback;
    public final String status;
    public final String orderDescription;
    public final String merchantDisplayName;
    public final String creationTimestamp;
    public final String businessCategory;

    // 构造方法接收订单详情回调 引用
    public PaymentInitTask(OrderDetailCallback callback, String status, String orderDescription,
                    String merchantDisplayName, String creationTimestamp, String businessCategory) {

        this.callback = callback;
        this.status = status;
        this.orderDescription = orderDescription;
        this.merchantDisplayName = merchantDisplayName;
        this.creationTimestamp = creationTimestamp;
        this.businessCategory = businessCategory;
    }

    @Override
    public final void run() {

        // Only "99" has a case here; every other status, known or not, goes on to display the
        // order.
        switch (status) {

            // 支付订单已关闭，直接返回
            case "99":
                callback.onFailure("支付订单已关闭");
                return;
        }

        // 格式化并显示支付金额
        callback.activity.amountText.setText(AppUtils.centToYuan(callback.activity.amount));
        // 显示商品信息
        callback.activity.descText.setText(orderDescription);
        // 显示商家信息
        callback.activity.merchantNameText.setText(merchantDisplayName);
        // 计算支付超时时间：创建时间后15分钟
        long deadlineMillis = AppUtils.parseDateTime(creationTimestamp).getTime() + 15 * 60 * 1000;
        // 获取当前系统时间（毫秒）
        long currentMillis = new Date().getTime();

        // 检查是否已超时
        if (deadlineMillis <= currentMillis) {
            // For example, a creation time of 10:00:00 gives a deadline of 10:15:00, since 15 × 60
            // × 1000 = 900000 ms. At exactly 10:15:00 the dialog is already shown, because equal
            // times count as expired. runOnUiThread runs the task at once, as this code is already
            // on the UI thread.
            callback.activity.runOnUiThread(
                    new TimeoutDialogTask(
                            callback.activity, "支付订单已超时", "关闭"));
        } else {
            // 启动倒计时
            PaymentDownTimer downTimer = callback.activity.downTimer;
            // At 10:05:30 the remaining time is 570000 ms. The task is scheduled with no initial
            // delay and then every 1000 ms, and the timer and task are kept on the activity's
            // PaymentDownTimer.
            downTimer.remainingMillis = deadlineMillis - currentMillis;
            // 创建计时器和计时器任务
            downTimer.timer = new Timer();
            CountdownTask timeTask = new CountdownTask(downTimer);
            downTimer.timerTask = timeTask;
            // 启动计时器（每秒更新一次倒计时显示）
            downTimer.timer.schedule(timeTask, 0L, 1000L);
            // 设置支付超时监听器
            callback.activity.downTimer.setOnTimeStopListener(new OrderTimeoutListener(callback));
            // <editor-fold desc="设置各支付方式图标的可见性">
            // 根据后台配置决定是否显示支付宝支付按钮
            callback.activity.alipayIcon.setVisibility(callback.activity.supportedMethods.contains("ALIPAY") ? View.VISIBLE : View.GONE);
            // 根据后台配置决定是否显示微信支付按钮
            callback.activity.wechatIcon.setVisibility(callback.activity.supportedMethods.contains("WECHAT") ? View.VISIBLE : View.GONE);
            // 根据后台配置和业务类型决定是否显示自助账户支付
            callback.activity.cardPayLabel.setVisibility(
                    businessCategory.equals("1001") || !callback.activity.supportedMethods.contains("SELF_ACCOUNT")
                            ? View.GONE : View.VISIBLE);

            // </editor-fold>
        }
    }
}
