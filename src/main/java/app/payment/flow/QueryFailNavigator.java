/*
 * Moves from the result query page to the failure page. The reason goes under "failReason", and
 * PaymentFailActivity_ is started with FLAG_ACTIVITY_CLEAR_TOP before the query page is finished.
 * Unlike PayFailNavigator it dismisses no loading dialog, and it must run on the UI thread.
 */
package app.payment.flow;

import android.content.Intent;
import android.os.Bundle;

import com.melvitix.jhsmk.business.payment.PaymentFailActivity_;
import com.melvitix.jhsmk.business.payment.PaymentQueryResultActivity;
import app.pool.AppUtils;

/**
 * 查询结果失败跳转
 * 跳转到支付失败页并关闭交易结果查询页
 */
public final class QueryFailNavigator implements Runnable {

    // 交易结果查询中间页 引用
    public final PaymentQueryResultActivity activity;

    // 失败原因
    public final String failReason;

    // 构造方法接收交易结果查询中间页 引用
    public QueryFailNavigator(PaymentQueryResultActivity activity, String failReason) {

        this.activity = activity;
        this.failReason = failReason;
    }

    @Override
    public final void run() {

        // 准备跳转参数
        Bundle bundle = new Bundle();
        // 放入失败原因
        bundle.putString("failReason", failReason);

        // 跳转到 PaymentFailActivity_.class （支付失败页）
        AppUtils.startActivityWithFlags(
                PaymentFailActivity_.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // 销毁当前Activity
        activity.finish();
    }
}
