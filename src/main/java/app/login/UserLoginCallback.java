/*
 * Handles the user login response. On success it ends loading, saves the access_token and asks the
 * view model to fetch user details, which later posts loginResult. Failures show a warning
 * prefixed with the login-failed label.
 */
package app.login;

import com.alibaba.fastjson.JSON;

import app.common.ToastMessages;
import app.common.UserSession;
import app.request.callback.ApiCallback;

/**
 * 用户登录
 *
 * @see LoginViewModel
 */
public class UserLoginCallback implements ApiCallback {

    public final LoginViewModel viewModel;

    public UserLoginCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String message) {
        viewModel.showSuccess();
        ToastMessages.showWarningToast("登录失败：" + message);
    }

    @Override
    public void onSuccess(String message) {
        try {
            viewModel.showSuccess();
            // The token is saved before fetchUserInfo starts the user request.
            UserSession.saveAccessToken(JSON.parseObject(message).getString("access_token"));
            viewModel.fetchUserInfo();
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }

}
