/*
 * Holds the authentication LiveData that the auth pages observe: authResult, faceCheckResult,
 * bankCardResult and smsSentResult, each filled through postValue by the callbacks in this
 * package. fetchUserInfo requests the user details, saves the parsed User to UserSession and posts
 * 1. It posts -1 when the request or parsing fails, and it marks the shared state as 5 with its
 * Call.
 */
package app.auth;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.BankCardCheckInfo;
import com.melvitix.jhsmk.bean.FaceCheckInfo;
import com.melvitix.jhsmk.bean.User;

import app.request.callback.ApiCallback;
import app.request.state.RequestState;
import app.request.viewmodel.RequestViewModel;
import app.common.UserSession;

import androidx.lifecycle.MutableLiveData;

import okhttp3.Call;

/**
 * UserAuthViewModel 提供认证相关的请求入口和结果 LiveData。
 */
public class UserAuthViewModel extends RequestViewModel {
    /**
     * Set to 1 after the refreshed user is saved, and to -1 by the failure paths in fetchUserInfo
     * and UserInfoCallback.
     */
    public final MutableLiveData<Integer> authResult = new MutableLiveData<>();
    public final MutableLiveData<FaceCheckInfo> faceCheckResult = new MutableLiveData<>();
    public final MutableLiveData<BankCardCheckInfo> bankCardResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> smsSentResult = new MutableLiveData<>();

    public void fetchUserInfo() {
        JSONObject object = new JSONObject();
        Call call = APIClient.getInstance().httpPost(
                "/user/base/getUserInfoDetails",
                object,
                new ApiCallback() {
                    // 成功后保存用户信息并将认证结果置为 1；失败时置为 -1。
                    @Override
                    public void onSuccess(String response) {
                        showSuccess();
                        try {
                            User user =
                                    JSON.parseObject(response, User.class);
                            UserSession.saveUser(user);
                            authResult.postValue(1);
                        } catch (Exception e) {
                            // A parse or save exception falls into onFailure, so a body that
                            // cannot become a User still ends loading and yields -1.
                            onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        showSuccess();
                        authResult.postValue(-1);
                    }
                },
                true);
        RequestState requestState = state;
        requestState.state = 5;
        requestState.call = call;
        stateLiveData.postValue(state);
    }
}
