/*
 * Runs after face verification passes. It sends the user's real name, certificate number, the
 * bizId from the face check, and the new number from the phone field to the face-check endpoint
 * with bizType "4". The response goes to CaptchaSentCallback, so success surfaces as
 * captchaSentResult.
 */
package d.e.a.d.setting;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.setting.ChangeBindPhoneActivity;
import com.melvitix.jhsmk.listener.UserAliYunFaceListener;

import app.request.state.RequestState;
import app.common.UserSession;

import okhttp3.Call;

public final class FaceVerifySuccessListener implements UserAliYunFaceListener {
    public final String bizId;
    public final ChangeBindPhoneActivity activity;

    public FaceVerifySuccessListener(final ChangeBindPhoneActivity activity, final String bizId) {
        this.bizId = bizId;
        this.activity = activity;
    }

    @Override
    public final void onFaceCheckSuccess() {
        final String bizId = this.bizId;
        BindPhoneViewModel viewModel = activity.viewModel;
        // Name and certificate number are read from the logged-in user's real-name record in the
        // session.
        String name = UserSession.getUser().getRealName().getName();
        String certNo = UserSession.getUser().getRealName().getCertNo();
        String newPhone = activity.et_tel.getText();
        viewModel.showLoading();
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("certNo", certNo);
        json.put("bizId", bizId);
        json.put("bizType", "4");
        json.put("newPhone", newPhone);
        Call call = APIClient.getInstance().httpPost("/user/realName/aliCloudFaceCheck/v2", json, new CaptchaSentCallback(viewModel), true);
        // After the call starts, the shared state is set to 5 with the Call and posted, the same
        // way sendSmsCode does it.
        RequestState state = viewModel.state;
        state.state = 5;
        state.call = call;
        viewModel.stateLiveData.postValue(state);
    }
}
