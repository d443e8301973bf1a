/*
 * Turns the face-check response into a FaceCheckInfo carrying bizId and verifyToken, and posts it
 * to the view model's faceCheckResult. Loading is ended first on both paths. On failure only a
 * warning toast is shown, and tokenResult is left untouched.
 */
package app.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.bean.FaceCheckInfo;

import app.common.ToastMessages;
import app.request.callback.ApiCallback;

/**
 * 获取人脸校验信息
 *
 * @see LoginViewModel
 */
public class FaceCheckCallback implements ApiCallback {

    public final LoginViewModel viewModel;

    public FaceCheckCallback(LoginViewModel viewModel) {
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
            JSONObject jsonObject = JSON.parseObject(message);
            String bizId = jsonObject.getString("bizId");
            String verifyToken = jsonObject.getString("verifyToken");
            FaceCheckInfo info = new FaceCheckInfo();
            info.setBizId(bizId);
            info.setVerifyToken(verifyToken);
            viewModel.faceCheckResult.postValue(info);
        } catch (Exception e) {
            // A parse failure calls onFailure, which runs showSuccess a second time.
            onFailure(e.getMessage());
        }
    }

}
