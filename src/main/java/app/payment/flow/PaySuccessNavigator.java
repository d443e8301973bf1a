/*
 * Leaves the payment screen for the result query page. It dismisses the loading dialog and passes
 * orderNo as "success_order" and the centToYuan-formatted amount as "success_amt". It then starts
 * PaymentQueryResultActivity_ with FLAG_ACTIVITY_CLEAR_TOP and finishes the payment activity.
 * AlipayPayTask, PayCompleteListener and PayResultCallback post it to the UI thread.
 */
package app.payment.flow;

import android.content.Intent;
import android.os.Bundle;

import app.pool.AppUtils;
import app.common.DialogUtil;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity;
import com.melvitix.jhsmk.business.payment.PaymentQueryResultActivity_;

/**
 * 支付成功跳转处理类
 * 跳转到交易结果查询页并关闭当前支付页
 */
public final class PaySuccessNavigator implements Runnable {

    // 支付操作界面 引用
    public final PaymentOperateActivity activity;

    // 构造方法接收支付操作界面 引用
    public PaySuccessNavigator(PaymentOperateActivity activity) {

        this.activity = activity;
    }

    /**
     * activity.amount is set by OrderDetailCallback from the order's amt field, so this relies on
     * that request having succeeded.
     */
    @Override
    public final void run() {

        // 关闭加载对话框
        DialogUtil.dismissDialogDelayed();

        // 准备跳转参数 创建Bundle携带订单号和交易金额
        Bundle bundle = new Bundle();
        // 1. 放入商户订单编号
        bundle.putString("success_order", activity.orderNo);
        // 2. 放入订单金额
        bundle.putString("success_amt", AppUtils.centToYuan(activity.amount));

        // 跳转到 PaymentQueryResultActivity_.class （交易结果查询中间页）
        AppUtils.startActivityWithFlags(PaymentQueryResultActivity_.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // 销毁当前Activity
        activity.finish();
    }
}
