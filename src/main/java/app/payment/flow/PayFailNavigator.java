/*
 * Leaves the payment screen for the failure page. It dismisses the loading dialog, puts the reason
 * under "failReason" and starts PaymentFailActivity_ with FLAG_ACTIVITY_CLEAR_TOP before finishing
 * the payment activity. It shows and closes UI, so it must run on the UI thread.
 */
package app.payment.flow;

import android.content.Intent;
import android.os.Bundle;

import com.melvitix.jhsmk.business.payment.PaymentFailActivity_;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity;
import app.common.DialogUtil;
import app.pool.AppUtils;

/**
 * 支付失败跳转处理类
 * 跳转到支付失败页并关闭当前支付页
 */
public final class PayFailNavigator implements Runnable {

    // 支付操作界面 引用
    public final PaymentOperateActivity activity;

    // 失败原因
    public final String failReason;

    // 构造方法接收支付操作界面 引用
    public PayFailNavigator(PaymentOperateActivity activity, String failReason) {

        this.activity = activity;
        this.failReason = failReason;
    }

    /**
     * The failure page is started before finish() so there is always a screen to return to. A null
     * failReason is stored as is.
     */
    @Override
    public final void run() {

        // 关闭加载对话框
        DialogUtil.dismissDialogDelayed();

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
