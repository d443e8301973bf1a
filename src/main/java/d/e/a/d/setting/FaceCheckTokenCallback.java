/*
 * Parses bizId and verifyToken from a successful response into a FaceCheckInfo and posts it to
 * faceCheckResult, without any real-name check; failures show a toast.
 */
package d.e.a.d.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.bean.FaceCheckInfo;

import app.request.callback.ApiCallback;
import app.common.ToastMessages;

public class FaceCheckTokenCallback implements ApiCallback {

    public final BindPhoneViewModel viewModel;

    public FaceCheckTokenCallback(BindPhoneViewModel viewModel) {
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
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            String bizId = jsonObject.getString("bizId");
            String verifyToken = jsonObject.getString("verifyToken");

            FaceCheckInfo checkInfo = new FaceCheckInfo();
            checkInfo.setBizId(bizId);
            checkInfo.setVerifyToken(verifyToken);

            viewModel.faceCheckResult.postValue(checkInfo);
        } catch (Exception e) {
            // A parse error is routed through onFailure with the exception message, so showSuccess
            // runs a second time before the toast appears.
            onFailure(e.getMessage());
        }
    }
}
