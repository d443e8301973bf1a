/*
 * Acts on a posted bank card check. A bankVerifyState of "0000" starts the loading UI and
 * refreshes the user through fetchUserInfo, whose outcome later arrives in authResult. Any other
 * state shows bankVerifyDesc in a tip dialog posted to BaseActivity.HANDLER.
 */
package app.auth;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.BankCardCheckInfo;
import com.melvitix.jhsmk.business.auth.UserBankCardAuthActivity;

import androidx.lifecycle.Observer;

public final class BankCardCheckObserver implements Observer {
    public final UserBankCardAuthActivity activity;

    public BankCardCheckObserver(UserBankCardAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        UserBankCardAuthActivity act = this.activity;
        BankCardCheckInfo info = (BankCardCheckInfo) value;
        // ────────────────────────────────────────────────────────────────────────────
        // 1) 解析核验结果：获取状态码与描述
        // 2) 成功时再次拉取用户信息以刷新缓存；失败时通过异步任务弹出提示
        // ────────────────────────────────────────────────────────────────────────────
        info.getBizId();
        String verifyState = info.getBankVerifyState();
        String verifyDesc = info.getBankVerifyDesc();
        // The literal is on the left, so a null state takes the failure branch instead of
        // throwing.
        if ("0000".equals(verifyState)) {
            act.startLoading();
            act.authViewModel.fetchUserInfo();
        } else {
            BaseActivity.HANDLER.post(new BankVerifyMessageTask(verifyDesc));
        }
    }
}
