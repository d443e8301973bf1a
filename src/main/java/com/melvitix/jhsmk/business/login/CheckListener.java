/*
 * Checks a drawn gesture against the one stored under gesture_pwd_save. On a match it starts a
 * quick sign-in request through the activity's LoginViewModel. Each mismatch lowers
 * GestureLockCheckActivity.remainingAttempts; when it reaches zero, the gesture state is cleared
 * through UserSession and the user is sent to the other login path. Patterns shorter than four
 * characters are rejected without using up an attempt.
 */
package com.melvitix.jhsmk.business.login;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;

import app.login.LoginViewModel;
import app.login.UserLoginCallback;
import app.common.SpUtils;
import app.common.ToastHelper;
import app.common.UserSession;
import app.request.state.RequestState;
import app.gesture.listener.GestureListener;
import app.pool.AppUtils;

import okhttp3.Call;

public class CheckListener implements GestureListener {
    public final GestureLockCheckActivity activity;

    public CheckListener(GestureLockCheckActivity checkActivity) {
        activity = checkActivity;
    }

    @Override
    public void onPatternComplete(String pattern) {
        // Empty or short patterns are rejected here, before the stored value is compared, and they
        // do not reduce remainingAttempts.
        if(!TextUtils.isEmpty(pattern) && pattern.length() >= 4){
            if(SpUtils.getDefault().getString("gesture_pwd_save","").equals(pattern)){
                activity.gestureLockView.clearPattern();
                activity.tipText.setText("");
                LoginViewModel viewModel = activity.viewModel;
                viewModel.showLoading();
                JSONObject body = new JSONObject();
                body.put("type", "01");
                // The returned Call is stored in the view model's shared RequestState with state 5
                // and posted to stateLiveData, so observers see the pending request.
                // UserLoginCallback receives the response.
                Call call = APIClient.getInstance().httpPost("/user/base/quickSignIn",body, new UserLoginCallback(viewModel),true);
                RequestState requestState = viewModel.state;
                requestState.state = 5;
                requestState.call = call;
                viewModel.stateLiveData.postValue(requestState);
            }else {
                // Starting from 3, the first miss leaves 2 and shows the retry tip, and the second
                // leaves 1. The third reaches 0 and takes the else branch, so three wrong gestures
                // end the check.
                activity.remainingAttempts--;
                if(activity.remainingAttempts > 0){
                    activity.gestureLockView.clearPatternDelayed(1000L);
                    activity.tipText.setText("密码错误，你还可以输入" + activity.remainingAttempts + "次。");
                }else {
                    UserSession.clearGestureOpen();
                    UserSession.clearGestureSave();
                    ToastHelper.showToast("手势密码错误次数过多，已关闭手势密码，请用其他方式登录。", R.drawable.toast_icon_right,1);
                    AppUtils.loginIfNeeded();
                    activity.finish();
                }
            }
        }else {
            // The rejected drawing stays visible for one second before it is cleared, so the user
            // sees it next to the tip.
            activity.gestureLockView.clearPatternDelayed(1000L);
            activity.tipText.setText("至少连接4个点，请重新绘制。");
        }
    }

    @Override
    public void onPatternError(String pattern) { }

    @Override
    public void onPatternReset() { }

}
