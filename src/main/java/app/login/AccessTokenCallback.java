/*
 * Handles the access-token response. On success it saves access_token and asks the view model to
 * load user details. Any failure, including a parse error, ends loading, shows a warning and posts
 * "0" to tokenResult.
 */
package app.login;

import com.alibaba.fastjson.JSON;

import app.common.ToastMessages;
import app.common.UserSession;
import app.request.callback.ApiCallback;

/**
 * 保存访问令牌后获取用户信息
 * @see LoginViewModel
 */
public class AccessTokenCallback implements ApiCallback {

    public final LoginViewModel viewModel;

    public AccessTokenCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String message) {
        viewModel.showSuccess();
        ToastMessages.showWarningToast(message);
        viewModel.tokenResult.postValue("0");
    }

    @Override
    public void onSuccess(String response) {
        try {
            UserSession.saveAccessToken(JSON.parseObject(response).getString("access_token"));
            viewModel.fetchUserInfo();
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }

}
