/*
 * Holds the LiveData results of the phone-binding flow and starts the SMS-code request; the
 * separate ApiCallback classes in this package post into its other result fields. Each request
 * marks the shared request state, starts the HTTP call, and then records state 5 together with the
 * returned Call.
 */
package d.e.a.d.setting;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.FaceCheckInfo;

import app.request.callback.ApiCallback;
import app.request.viewmodel.RequestViewModel;
import app.common.ToastMessages;

import okhttp3.Call;

public class BindPhoneViewModel extends RequestViewModel {

    public final MutableLiveData<String> captchaSentResult;
    public final MutableLiveData<FaceCheckInfo> faceCheckResult;
    public final MutableLiveData<String> smsSendResult;
    public final MutableLiveData<String> smsVerifyResult;
    public final MutableLiveData<String> bindPhoneResult;

    public BindPhoneViewModel() {
        captchaSentResult = new MutableLiveData<>();
        bindPhoneResult = new MutableLiveData<>();
        faceCheckResult = new MutableLiveData<>();
        smsSendResult = new MutableLiveData<>();
        smsVerifyResult = new MutableLiveData<>();
    }

    public void sendSmsCode(String phone, String vcType) {
        // 设置请求状态
        state.state = 1;
        state.message = "验证码发送中...";
        // setValue is synchronous and must run on the main thread; the later update uses postValue
        // instead.
        stateLiveData.setValue(state);

        JSONObject json = new JSONObject();
        json.put("phone", phone);
        json.put("type", vcType);
        Call call = APIClient.getInstance().httpPost("/user/base/sendSms", json, new ApiCallback() {
            @Override
            public void onFailure(String error) {
                // Both outcomes call showSuccess before showing the toast or posting the result.
                showSuccess();
                ToastMessages.showWarningToast(error);
            }

            @Override
            public void onSuccess(String response) {
                showSuccess();
                smsSendResult.postValue("1");
            }
        }, true);
        // The same state object is mutated and posted again so that observers receive the Call,
        // which exists only after the first update.
        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }
}
