/*
 * Turns one queried order status into a retry, a cash desk close or a failure on the result query
 * page. The retry limit depends on the activity's queryCount, which this class only reads. The
 * activity's query path therefore has to advance it for polling to stop.
 */
package app.payment.flow;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.payment.PaymentQueryResultActivity;
import com.melvitix.jhsmk.business.payment.PaymentQueryResultActivity.QueryResultCallback;

/**
 * 根据查询到的订单状态处理结果
 * 10、20：未满10次时延时重新查询，否则提示异常
 * 30：支付成功，关闭收银台
 * 99：订单已关闭
 * 其他：显示返回的信息
 */
public final class QueryStatusHandler implements Runnable {

    public final QueryResultCallback callback;
    public final String status;
    public final String subStatus;

    public QueryStatusHandler(QueryResultCallback callback, String status, String subStatus) {
        this.callback = callback;
        this.status = status;
        this.subStatus = subStatus;
    }

    @Override
    public final void run() {
        switch (status) {
            case "10":
            case "20":
                // For example, queryCount 9 still schedules a retry and 10 goes to postFail.
                // Retries are 500 ms apart on top of each query's own time.
                if (callback.activity.queryCount < 10) {
                    BaseActivity.HANDLER.postDelayed(new QueryRetryTask(callback), 500);
                } else {
                    PaymentQueryResultActivity.postFail(callback.activity, "支付状态异常，请重新贴卡读取");
                }
                break;
            case "30":
                callback.activity.runOnUiThread(
                        new QueryCloseTask(callback.activity));
                break;
            case "99":
                PaymentQueryResultActivity.postFail(callback.activity, "支付订单已关闭");
                break;
            default:
                // Any status not listed uses the server's subStatus text as the failure reason.
                PaymentQueryResultActivity.postFail(callback.activity, subStatus);
                break;
        }
    }
}
