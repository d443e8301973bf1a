/*
 * Shows a tip dialog with the given title and button text, marked not cancelable, and wires its
 * confirm to CashDeskCloseConfirm. Confirming then closes the cash desk and the payment activity.
 * Both the countdown expiry and an order already past its deadline use it.
 */
package app.payment.flow;

import com.melvitix.jhsmk.business.payment.PaymentOperateActivity;
import app.dialog.TipDialog;

/**
 * 提示弹窗显示任务
 * 显示不可取消的提示对话框，确定后关闭收银台
 */
public final class TimeoutDialogTask implements Runnable {

    // 支付操作界面 引用
    public final PaymentOperateActivity activity;
    public final String title;
    public final String buttonText;

    // 构造方法接收支付操作界面 引用
    public TimeoutDialogTask(PaymentOperateActivity activity, String title, String buttonText) {

        this.activity = activity;
        this.title = title;
        this.buttonText = buttonText;
    }

    @Override
    public final void run() {

        // <editor-fold desc="创建警告对话框">
        TipDialog warnDialog = new TipDialog(title, buttonText);
        warnDialog.setCancelable(false);
        warnDialog.showTip();
        // </editor-fold>

        // 确定后关闭当前操作界面
        CashDeskCloseConfirm closeConfirm = new CashDeskCloseConfirm(activity);
        // The listener is set after showTip but still within this UI-thread task, so it is in
        // place before any tap is processed.
        warnDialog.listener = closeConfirm;
    }
}
