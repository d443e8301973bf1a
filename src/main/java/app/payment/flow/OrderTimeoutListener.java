/*
 * Called when the payment countdown reaches zero, after PaymentInitTask has registered it. It
 * posts a non-cancelable timeout dialog to the UI thread, and confirming that dialog closes the
 * cash desk and the payment activity.
 */
package app.payment.flow;

import com.melvitix.jhsmk.listener.OnTimeFinishListener;

/**
 * 支付倒计时结束监听器
 * 倒计时结束后弹出订单超时提示
 */
public final class OrderTimeoutListener implements OnTimeFinishListener {

    // 订单详情回调 引用
    public final OrderDetailCallback callback;

    // 构造方法接收订单详情回调 引用
    public OrderTimeoutListener(OrderDetailCallback callback) {

        this.callback = callback;
    }


    @Override
    public final void onTimeFinish() {

        // 订单已超时，在UI线程中弹出提示
        callback.activity.runOnUiThread(

                new TimeoutDialogTask(
                        callback.activity, "支付订单已超时", "关闭"));
    }
}
