/*
 * Completes SMS-code login. On success it ends loading, saves the access_token and posts "1" to
 * loginResult directly, without fetching user info. On failure or a parse error it ends loading
 * and shows a warning.
 */
package app.login;

import com.alibaba.fastjson.JSON;

import app.common.ToastMessages;
import app.common.UserSession;
import app.request.callback.ApiCallback;

/**
 * 短信验证码登录
 *
 * @see LoginViewModel
 */
public class SmsLoginCallback implements ApiCallback {

    public final LoginViewModel viewModel;

    public SmsLoginCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String message) {
        viewModel.showSuccess();
        ToastMessages.showWarningToast(message);
    }

    @Override
    public void onSuccess(String message) {
        viewModel.showSuccess();
        try {
            UserSession.saveAccessToken(JSON.parseObject(message).getString("access_token"));
            //通知UI 层直接登录成功
            viewModel.loginResult.postValue("1");
        } catch (Exception e) {
            // Also reached when parsing access_token throws, which runs showSuccess again.
            onFailure(e.getMessage());
        }

    }

}
