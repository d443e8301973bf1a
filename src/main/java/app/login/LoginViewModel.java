/*
 * Runs the login requests and exposes their outcomes as LiveData strings, "1" for success and "0"
 * for token or user failure. fetchUserInfo loads and stores the user after a token has been saved.
 * sendSms requests a verification code. Each request then posts a RequestState with state 5 and
 * its Call through stateLiveData. The shared state field is mutated in place, so successive posts
 * reuse one object.
 */
package app.login;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.FaceCheckInfo;
import com.melvitix.jhsmk.bean.User;

import app.common.ToastMessages;
import app.common.UserSession;
import app.request.callback.ApiCallback;
import app.request.state.RequestState;
import app.request.viewmodel.RequestViewModel;

import okhttp3.Call;

/**
 * 登录ViewModel
 */
public class LoginViewModel extends RequestViewModel {

    // 获取令牌或用户信息失败时为"0"
    public final MutableLiveData<String> tokenResult = new MutableLiveData<>();
    // 登录状态，"1"表示成功
    public final MutableLiveData<String> loginResult = new MutableLiveData<>();
    // 验证码发送状态，"1"表示成功
    public final MutableLiveData<String> smsResult = new MutableLiveData<>();
    // 人脸核验信息
    public final MutableLiveData<FaceCheckInfo> faceCheckResult = new MutableLiveData<>();

    /**
     * 获取用户信息
     */
    public void fetchUserInfo() {
        // 请求用户信息接口
        JSONObject jsonObject = new JSONObject();
        Call call = APIClient.getInstance().httpPost("/user/base/getUserInfoDetails", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String message) {
                showSuccess();
                ToastMessages.showWarningToast(message);
                tokenResult.postValue("0");
            }

            @Override
            public void onSuccess(String response) {
                showSuccess();
                try {
                    // Parse or save errors are routed to onFailure, so tokenResult receives "0"
                    // and loginResult never receives "1".
                    User user = JSON.parseObject(response, User.class);
                    UserSession.saveUser(user);
                    loginResult.postValue("1");
                } catch (Exception e) {
                    onFailure(e.getMessage());
                }
            }
        }, true);
        RequestState state = this.state;
        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     * @param type  类型
     */
    public void sendSms(String phone, String type) {
        // 请求信息：发送验证码中
        RequestState state = this.state;
        // Loading
        state.state = 1;
        state.message = "验证码发送中...";
        // Unlike postValue, setValue delivers synchronously and must run on the main thread, so
        // sendSms has to be called from the UI thread, as the click listeners do.
        stateLiveData.setValue(state);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("type", type);
        Call call = APIClient.getInstance().httpPost("/user/base/sendSms", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String message) {
                // 请求信息：短信验证码发送失败
                showSuccess();
                ToastMessages.showWarningToast(message);
            }

            @Override
            public void onSuccess(String response) {
                // 发送短信成功
                showSuccess();
                smsResult.postValue("1");
            }
        }, true);
        // This is the same object set to state 1 above, so its message still holds the sending
        // text. Observers that read the object after this line see state 5 rather than 1.
        RequestState callState = this.state;
        callState.state = 5;
        callState.call = call;
        stateLiveData.postValue(callState);
    }

}
