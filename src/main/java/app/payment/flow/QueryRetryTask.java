/*
 * QueryStatusHandler posts it with a delay while the order is still pending, and it asks the
 * result query page to query the order status again.
 */
package app.payment.flow;

import com.melvitix.jhsmk.business.payment.PaymentQueryResultActivity.QueryResultCallback;

/**
 * 重新查询订单状态
 */
public final class QueryRetryTask implements Runnable {

    public final QueryResultCallback callback;

    public QueryRetryTask(QueryResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.activity.queryOrderStatus();
    }
}
