/*
 * Saves the access_token from a successful response, then requests user details through the view
 * model. Failures and parse errors end the loading state, show a warning and post "0" to
 * tokenResult.
 */
package app.login;

import com.alibaba.fastjson.JSON;

import app.common.ToastMessages;
import app.common.UserSession;
import app.request.callback.ApiCallback;

public class AccessTokenRetryCallback implements ApiCallback {

    public final LoginViewModel viewModel;

    public AccessTokenRetryCallback(LoginViewModel viewModel) {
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
            // A malformed body or a missing field surfaces here as an exception.
            onFailure(e.getMessage());
        }
    }

}
