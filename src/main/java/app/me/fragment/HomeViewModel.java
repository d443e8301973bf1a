/*
 * Backs the Me fragment: it posts three requests through APIClient and reports results on LiveData
 * that the fragment observes. Each method builds a JSON body, starts the post, stores the returned
 * Call in the inherited RequestState with state 5 and republishes it on stateLiveData.
 */
package app.me.fragment;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.Banner;
import com.melvitix.jhsmk.bean.User;

import app.common.UserSession;
import app.request.callback.ApiCallback;
import app.request.state.RequestState;
import app.request.viewmodel.RequestViewModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeViewModel extends RequestViewModel {
    public final MutableLiveData<String> userInfoStatus = new MutableLiveData<>();
    public final MutableLiveData<String> userInfoLoaded = new MutableLiveData<>();
    public final MutableLiveData<List<Banner>> bannerList = new MutableLiveData<>();

    /**
     * Success and failure both just call showSuccess, so a failed bind produces no message.
     */
    public void bindRegistrationId(String str) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("registrationId", str);
        Call httpPost = APIClient.getInstance().httpPost("/old/message/bindRegistrationId", jSONObject, new ApiCallback() {
            @Override
            public void onFailure(String str) {
                HomeViewModel.this.showSuccess();
            }

            @Override
            public void onSuccess(String str) {
                HomeViewModel.this.showSuccess();
            }
        }, true);
        // The same RequestState object is mutated and reposted by every method here, so it
        // describes whichever call started last.
        RequestState requestState = this.state;
        requestState.state = 5;
        requestState.call = httpPost;
        stateLiveData.postValue(requestState);
    }

    public void loadBanners(String type) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("type", type);
        jSONObject.put("pageNo", 1);
        // Asks for page 1 with up to 100 rows, so only the first 100 matching banners can appear.
        jSONObject.put("pageSize", 100);
        jSONObject.put("status", "1");
        Call httpPost = APIClient.getInstance().httpPost("/old/banner/page", jSONObject, new ApiCallback() {
            @Override
            public void onFailure(String str) {
                HomeViewModel.this.bannerList.postValue(null);
            }

            @Override
            public void onSuccess(String str) {
                try {
                    // If the "rows" array is missing, toJSONString on null throws. The catch
                    // routes this to onFailure, which posts null.
                    List parseArray = JSON.parseArray(JSON.parseObject(str).getJSONArray("rows").toJSONString(), Banner.class);
                    if (parseArray == null) {
                        parseArray = new ArrayList();
                    }
                    // Only type "1" is published. Any other type parses the rows but posts
                    // nothing.
                    if ("1".equals(type)) {
                        HomeViewModel.this.bannerList.postValue(parseArray);
                    }
                } catch (Exception e) {
                    onFailure(e.getMessage());
                }
            }
        }, false);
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
                // A "0" here reaches InviteRefreshObserver, which clears the login cache and
                // redraws the fragment. A parse failure in onSuccess also lands here, after
                // showSuccess has already run once.
                HomeViewModel.this.userInfoStatus.postValue("0");
                HomeViewModel.this.showSuccess();
            }

            @Override
            public void onSuccess(String str) {
                HomeViewModel.this.showSuccess();
                try {
                    // The user is saved before "1" is posted, so UserInfoObserver redraws from the
                    // updated session.
                    UserSession.saveUser((User) JSON.parseObject(str, User.class));
                    HomeViewModel.this.userInfoLoaded.postValue("1");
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
