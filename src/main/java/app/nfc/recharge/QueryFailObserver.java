/*
 * Reacts to each failed recharge-status query by asking the view model to query again. After too
 * many failures it opens the failure page with the order number, the card number and a reason,
 * then finishes the launcher activity.
 */
package app.nfc.recharge;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;
import com.melvitix.jhsmk.business.nfc.NFCRechargeFailActivity_;

import app.pool.AppUtils;

public final class QueryFailObserver implements Observer<String> {
    public final NFCLauncherActivity activity;

    public QueryFailObserver(NFCLauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final String s) {
        NFCLauncherActivity activity = this.activity;
        // 最多重新查询三次
        if (++activity.queryAttempts < 4) {
            activity.viewModel.queryRechargeStatus();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", activity.viewModel.rechargeId.getValue());
            bundle.putString("cardNo", activity.getCardNo());
            bundle.putString("failReason", "查询支付结果失败");
            AppUtils.startActivityWithFlags(NFCRechargeFailActivity_.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.finish();
        }
    }
}
