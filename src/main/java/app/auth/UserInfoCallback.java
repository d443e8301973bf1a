/*
 * Handles the reply to the face-check submission. Success chains into fetchUserInfo, which ends
 * loading and sets authResult itself. Failure ends loading, shows a warning and posts -1 to
 * authResult.
 */
package app.auth;

import app.request.callback.ApiCallback;
import app.common.WarningToast;

public class UserInfoCallback implements ApiCallback {
    public final UserAuthViewModel viewModel;

    public UserInfoCallback(UserAuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String response) {
        // 人脸核验提交成功：触发请求最新用户信息。
        viewModel.fetchUserInfo();
    }

    @Override
    public void onFailure(String errorMessage) {
        viewModel.showSuccess();
        // 展示错误提示并将结果标记为-1。
        WarningToast.showWarning(errorMessage);
        viewModel.authResult.postValue(-1);
    }
}
