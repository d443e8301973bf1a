/*
 * Serves as the confirm action of the timeout tip dialog: it sends message what=0 to the cash desk
 * handler and then finishes the payment activity.
 */
package app.payment.flow;

import android.os.Message;

import com.melvitix.jhsmk.api.jsbridge.IBridgeImpl;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity;
import app.dialog.TipDialog;

/**
 * 收银台关闭确认处理类
 * 确认后通知收银台关闭并结束当前支付界面
 */
public final class CashDeskCloseConfirm implements TipDialog.TipListener {

    // 支付操作界面 引用
    public final PaymentOperateActivity activity;

    // 构造方法接收支付操作界面 引用
    public CashDeskCloseConfirm(PaymentOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void makeSure() {

        // 创建消息对象并关闭收银台
        Message msg = new Message();
        // handleMessage is called directly instead of sending the message, so it runs
        // synchronously before finish(); QueryCloseTask uses what=1 after a successful payment.
        msg.what = 0;
        IBridgeImpl.openCashDeskHandler.handleMessage(msg);

        // 结束当前支付操作界面
        activity.finish();
    }
}
