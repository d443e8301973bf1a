/*
 * Runs after the face check passes on the real-name page. It reads the name and certificate number
 * fields, plus tempText, which UserAuthFaceObserver filled with the bizId. It then shows loading
 * and posts all three to the face-check endpoint. The reply goes to UserInfoCallback, which
 * refreshes the user on success or posts -1 to authResult on failure.
 */
package app.auth;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.auth.UserAuthActivity;
import com.melvitix.jhsmk.listener.UserAliYunFaceListener;

import app.request.state.RequestState;

import okhttp3.Call;

public final class FaceCheckListener implements UserAliYunFaceListener {
    public final UserAuthActivity activity;

    public FaceCheckListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFaceCheckSuccess() {
        UserAuthActivity act = this.activity;
        // ────────────────────────────────────────────────────────────────────────────
        // 1) 人脸校验通过：读取姓名/证件号与内部 tempText(bizId)
        // 2) 发起 /user/realName/aliCloudFaceCheck 提交姓名+身份证号+bizId，服务端联合校验
        //    - 统一交给 UserInfoCallback 处理；成功后将刷新用户信息 + 记录认证结果 authResult=1
        //    - 失败时提示错误并记录认证结果 authResult=-1
        // ────────────────────────────────────────────────────────────────────────────
        String name = act.nameField.getText();
        String certNo = act.idNoField.getText();
        UserAuthViewModel viewModel = act.authViewModel;
        String bizId = act.tempText;
        // showLoading runs first because it replaces the state object that is tagged below.
        viewModel.showLoading();
        JSONObject object = new JSONObject();
        object.put("name", name);
        object.put("certNo", certNo);
        object.put("bizId", bizId);
        String url = "/user/realName/aliCloudFaceCheck/v2";
        Call call = APIClient.getInstance().httpPost(url, object, new UserInfoCallback(viewModel), true);
        RequestState state = viewModel.state;
        // The returned Call is stored on that same state instance and posted as state 5, so state
        // observers can see the pending request.
        state.state = 5;
        state.call = call;
        viewModel.stateLiveData.postValue(state);
    }
}
