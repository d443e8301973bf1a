/*
 * Handles the face-check request response. Failures become a warning toast. On success,
 * real-name-verified users get a FaceCheckInfo parsed from the body, while other users get null,
 * and either value is posted to faceCheckResult.
 */
package d.e.a.d.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.bean.FaceCheckInfo;

import app.request.callback.ApiCallback;
import app.common.ToastMessages;
import app.common.UserSession;

public class FaceCheckResponseCallback implements ApiCallback {

    public final BindPhoneViewModel viewModel;

    public FaceCheckResponseCallback(BindPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String error) {
        viewModel.showSuccess();
        ToastMessages.showWarningToast(error);
    }

    @Override
    public void onSuccess(String response) {
        viewModel.showSuccess();
        // FaceCheckObserver treats the null posted here as done, without any face verification.
        if (UserSession.isRealNameVerified()) {
            try {
                // Any exception while parsing the body or reading its fields lands in the catch,
                // which shows a parse-failure toast and posts nothing.
                JSONObject jsonObject = JSON.parseObject(response);
                String bizId = jsonObject.getString("bizId");
                String verifyToken = jsonObject.getString("verifyToken");

                FaceCheckInfo checkInfo = new FaceCheckInfo();
                checkInfo.setBizId(bizId);
                checkInfo.setVerifyToken(verifyToken);

                viewModel.faceCheckResult.postValue(checkInfo);
            } catch (Exception e) {
                viewModel.showSuccess();
                ToastMessages.showWarningToast("数据解析失败");
            }
        } else {
            viewModel.faceCheckResult.postValue(null);
        }
    }
}
