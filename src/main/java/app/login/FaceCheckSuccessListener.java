/*
 * After a successful face check, sends the activity's faceToken as bizId to the face sign-in check
 * endpoint. It records the returned Call in the view model's request state. FaceVerifyCallback
 * then handles the response.
 */
package app.login;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.login.LoginUserFaceActivity;
import com.melvitix.jhsmk.listener.UserAliYunFaceListener;

import app.request.state.RequestState;

import okhttp3.Call;

/**
 * 人脸核验结果有效，请求后台校验人脸信息
 *
 * @see #activity
 */
public final class FaceCheckSuccessListener implements UserAliYunFaceListener {
    public final LoginUserFaceActivity activity;

    public FaceCheckSuccessListener(LoginUserFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFaceCheckSuccess() {
        LoginUserFaceActivity a = activity;
        LoginViewModel v = a.viewModel;
        String faceToken = a.faceToken;
        // 人脸信息校验接口
        v.showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bizId", faceToken);
        Call call = APIClient.getInstance().httpPost("/user/base/faceSignIn/faceCheck/v2", jsonObject, new FaceVerifyCallback(v), true);
        RequestState state = v.state;
        // State 5 together with the Call is what every request started in this package posts to
        // stateLiveData.
        state.state = 5;
        state.call = call;
        v.stateLiveData.postValue(state);
    }
}
