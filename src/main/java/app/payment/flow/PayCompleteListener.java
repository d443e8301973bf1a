/*
 * Responds to a payment complete event by posting PaySuccessNavigator to the UI thread. That task
 * opens the result query page with the order number and amount, then finishes the payment
 * activity.
 */
package app.payment.flow;

import com.melvitix.jhsmk.business.payment.PaymentOperateActivity;
import com.melvitix.jhsmk.listener.OnPayCompleteListener;

/**
 * 支付完成监听器
 * 支付完成后跳转到交易结果查询页
 */
public final class PayCompleteListener implements OnPayCompleteListener {

    public final PaymentOperateActivity activity;

    public PayCompleteListener(PaymentOperateActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onPayComplete() {

        // 在UI线程中处理支付结果
        activity.runOnUiThread(
                new PaySuccessNavigator(activity));
    }

}
