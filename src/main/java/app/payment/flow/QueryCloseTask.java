/*
 * Final step after the query reports success. It calls the cash desk handler directly with what=1,
 * so the handler runs before the result query page is finished. The timeout path in
 * CashDeskCloseConfirm uses what=0 instead.
 */
package app.payment.flow;

import android.os.Message;

import com.melvitix.jhsmk.api.jsbridge.IBridgeImpl;
import com.melvitix.jhsmk.business.payment.PaymentQueryResultActivity;

/**
 * 支付成功后关闭收银台
 * 通知收银台关闭并结束交易结果查询页
 */
public final class QueryCloseTask implements Runnable {

    // 交易结果查询中间页 引用
    public final PaymentQueryResultActivity activity;

    // 构造方法接收交易结果查询中间页 引用
    public QueryCloseTask(PaymentQueryResultActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {

        // <editor-fold desc="创建消息对象并关闭收银台">
        Message msg = new Message();
        msg.what = 1;
        IBridgeImpl.openCashDeskHandler.handleMessage(msg);
        // </editor-fold>

        // 结束当前支付结果页
        activity.finish();
    }
}
