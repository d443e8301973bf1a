/*
 * Listener for the payment password dialog that holds the payment activity and an inputTime string
 * given at construction.
 */
package app.payment.flow;

import com.melvitix.jhsmk.business.payment.PaymentOperateActivity;
import app.dialog.PayPasswordDialog;

/**
 * 支付密码弹窗监听器实现类
 */
public final class PaymentDialogCallback implements PayPasswordDialog.PayPasswordListener {

    // 支付操作界面 引用
    public final PaymentOperateActivity activity;
    public final String inputTime;

    // 构造方法接收支付操作界面 引用
    public PaymentDialogCallback(PaymentOperateActivity activity, String inputTime) {

        this.activity = activity;
        this.inputTime = inputTime;
    }
}
