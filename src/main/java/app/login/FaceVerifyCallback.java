/*
 * Validates the face-recognition result. On success it ends loading, saves the access_token and
 * fetches user info. Failures and parse errors end loading and show a warning without posting to
 * tokenResult.
 */
package app.login;

import com.alibaba.fastjson.JSON;

import app.common.UserSession;
import app.common.ToastMessages;
import app.request.callback.ApiCallback;

/**
 * 人脸识别结果信息校验
 * @see LoginViewModel
 */
public class FaceVerifyCallback implements ApiCallback {

    public final LoginViewModel viewModel;

    public FaceVerifyCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String message) {
        viewModel.showSuccess();
        ToastMessages.showWarningToast(message);
    }

    @Override
    public void onSuccess(String message) {
        try {
            // Loading ends before parsing, so a parse error runs showSuccess twice.
            viewModel.showSuccess();
            UserSession.saveAccessToken(JSON.parseObject(message).getString("access_token"));
            viewModel.fetchUserInfo();
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }

}
