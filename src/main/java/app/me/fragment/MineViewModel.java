/*
 * Backs profile editing: it posts avatar-change and user-info requests through APIClient and
 * reports results on LiveData. Each method stores its Call in the inherited RequestState with
 * state 5 and republishes it. A successful avatar change chains into loadUserInfo, whose success
 * saves the user to UserSession and posts "1" on userInfoStatus.
 */
package app.me.fragment;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.User;

import app.common.ToastMessages;
import app.common.UserSession;
import app.request.callback.ApiCallback;
import app.request.state.RequestState;
import app.request.viewmodel.RequestViewModel;

import okhttp3.Call;

public class MineViewModel extends RequestViewModel {
    public final MutableLiveData<String> userInfoStatus = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> inviteNum = new MutableLiveData<>();

    public void changeHeadImage(String str) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("imageUrl", str);
        // Failure text goes to errorMessage for an observer to show. Success reloads the user so
        // the new image reaches the session.
        Call httpPost = APIClient.getInstance().httpPost("/user/base/changeHeadImage", jSONObject, new ApiCallback() {
            @Override
            public void onFailure(String str) {
                MineViewModel.this.errorMessage.postValue(str);
            }

            @Override
            public void onSuccess(String str) {
                MineViewModel.this.loadUserInfo();
            }
        }, true);
        RequestState requestState = this.state;
        requestState.state = 5;
        requestState.call = httpPost;
        stateLiveData.postValue(requestState);
    }

    public void loadUserInfo() {
        JSONObject jSONObject = new JSONObject();
        Call httpPost = APIClient.getInstance().httpPost("/user/base/getUserInfoDetails", jSONObject, new ApiCallback() {
            @Override
            public void onFailure(String str) {
                MineViewModel.this.showSuccess();
                ToastMessages.showWarningToast(str);
            }

            @Override
            public void onSuccess(String str) {
                // If parsing or saving throws, the message is handled as a failure: loading ends
                // and a warning toast shows it.
                try {
                    UserSession.saveUser((User) JSON.parseObject(str, User.class));
                    MineViewModel.this.userInfoStatus.postValue("1");
                } catch (Exception e) {
                    onFailure(e.getMessage());
                }
            }
        }, true);
        RequestState requestState = this.state;
        requestState.state = 5;
        requestState.call = httpPost;
        stateLiveData.postValue(requestState);
    }
}
