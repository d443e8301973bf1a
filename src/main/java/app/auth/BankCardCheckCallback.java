/*
 * Turns the bank card check response into a BankCardCheckInfo and posts it to bankCardResult; on
 * any error it ends loading and shows the message in a dialog.
 */
package app.auth;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.BankCardCheckInfo;

import app.request.callback.ApiCallback;

/**
 * 银行卡认证回调：解析结果封装，供界面订阅。
 */
public class BankCardCheckCallback implements ApiCallback {
    public final UserAuthViewModel viewModel;

    public BankCardCheckCallback(UserAuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String response) {
        // Loading ends before parsing, so the spinner stops whether or not the body parses.
        viewModel.showSuccess();
        try {
            BankCardCheckInfo info = JSON.parseObject(response, BankCardCheckInfo.class);
            viewModel.bankCardResult.postValue(info);
        } catch (Exception e) {
            // A parse exception is treated like a request failure, so the user sees its message in
            // a dialog and nothing is posted to bankCardResult.
            onFailure(e.getMessage());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        viewModel.showSuccess();
        // 展示银行卡认证失败信息。
        BaseActivity.HANDLER.post(new BankCardErrorTask(errorMessage));
    }
}
