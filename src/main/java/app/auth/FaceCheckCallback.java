/*
 * Parses the face check start response and copies its bizId and verifyToken fields into a new
 * FaceCheckInfo, which is posted to faceCheckResult. On failure it ends loading and shows the
 * message in a dialog posted to BaseActivity.HANDLER.
 */
package app.auth;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.FaceCheckInfo;

import app.request.callback.ApiCallback;

/** 人脸识别：获取 bizId/token，供界面订阅。 */
public class FaceCheckCallback implements ApiCallback {
    public final UserAuthViewModel viewModel;

    public FaceCheckCallback(UserAuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String response) {
        viewModel.showSuccess();
        try {
            JSONObject object = JSON.parseObject(response);
            String bizId = object.getString("bizId");
            String token = object.getString("verifyToken");
            FaceCheckInfo info = new FaceCheckInfo();
            info.setBizId(bizId);
            info.setVerifyToken(token);
            // postValue hands the value to the main thread, so this callback may run on any
            // thread.
            viewModel.faceCheckResult.postValue(info);
        } catch (Exception e) {
            // Exceptions from parsing or reading the fields go down the same path as a failed
            // request.
            onFailure(e.getMessage());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        viewModel.showSuccess();
        // 展示人脸校验失败提示。
        BaseActivity.HANDLER.post(new FaceCheckErrorTask(errorMessage));
    }
}
