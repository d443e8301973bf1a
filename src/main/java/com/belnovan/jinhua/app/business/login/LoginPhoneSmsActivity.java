/*
 * SMS-code login screen. initView locks the login button and attaches two watchers. They unlock it
 * only when the phone is 11 characters and a code is entered, and they switch the send-code button
 * between active and locked backgrounds. smsSignIn follows the password login's path: post phone
 * and code, save the token, make a second request, save its data as the User. It then ends in
 * onLoginSuccess, onLoginFailed or onLoginErrorCode, each of which hides the wait dialog and
 * signals loginHandler. codeTimer is stopped on a failed send and on destroy.
 */
package com.belnovan.jinhua.app.business.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.bean.User;
import com.belnovan.jinhua.app.business.setting.SettingActivity_;
import com.belnovan.jinhua.app.core.jsbridge.IBridgeImpl;

import com.common.support.util.CommonUtils;
import com.citycard.mobile.app.AppConfig;
import com.citycard.mobile.app.network.ApiClient;
import com.citycard.mobile.app.util.AccountNavigator;
import com.citycard.mobile.app.util.ActivityHolder;
import com.citycard.mobile.app.util.PreferenceStore;
import com.citycard.mobile.app.util.UserSession;

/**
 * 使用手机号码+短信验证码登录
 */
public class LoginPhoneSmsActivity extends BaseActivity {

    public EditText phoneInput;

    public EditText codeInput;

    /**
     * Its tag doubles as state: SmsPhoneInputWatcher shows the active background only while the
     * tag is null.
     */
    public TextView sendCodeButton;

    public TextView countdownLabel;

    public Button loginButton;

    public Context context;
    public boolean phoneValid;
    /**
     * May be null; every use below checks first.
     */
    public CountDownTimer codeTimer;
    public Boolean loggedIn = false;

    @Override
    public void initData() {
        phoneValid = false;
        context = this;
    }

    @Override
    public void initView() {
        //关闭其他页面
        ActivityHolder.instance.finishExcept(SettingActivity_.class);
        //默认登录按钮不可点击
        loginButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
        phoneInput.addTextChangedListener(new SmsPhoneInputWatcher(this));
        codeInput.addTextChangedListener(new SmsCodeInputWatcher(this));
    }

    public void onSendCodeFailed(ApiResponse response) {
        // Acts only on codes other than "20000"; a "20000" response leaves the timer running.
        if (!response.getCode().equals("20000")) {
            showHttpErr(this,response.getCode(),response.getMessage());
            if (codeTimer != null) {
                // onFinish is run directly so its end-of-countdown work happens now, then cancel
                // stops further ticks.
                codeTimer.onFinish();
                codeTimer.cancel();
            }
        }
    }

    public void smsSignIn(String phone, String code){
        // Keys are phone and code, where the password login uses account and password.
        JSONObject params = CommonUtils.buildParams("phone",phone,"code", code);
        ApiResponse response = ApiClient.post("/user/base/smsSignIn", params,true);
        if("20000".equals(response.getCode())){
            UserSession.saveToken(response.getData().getString("access_token"));
            // The sign-in response is replaced here, so failures below report this second call's
            // code and message.
            response = RPTrack.H();
            if("20000".equals(response.getCode())){
                if(UserSession.saveUser(JSON.parseObject(response.getData().toJSONString(),User.class))){
                    loggedIn = true;
                    onLoginSuccess();
                }else{
                    loggedIn = false;
                    // saveUser returned false, so a fixed code 50000 is reported.
                    onLoginErrorCode("50000","网络异常，请稍候再试");
                }
            }else{
                loggedIn = false;
                onLoginFailed(response);
            }
        }else{
            loggedIn = false;
            onLoginFailed(response);
        }
    }

    public void onLoginFailed(ApiResponse response) {
        hideWaitDialog();
        Message msg = new Message();
        msg.what = -2;
        IBridgeImpl.loginHandler.handleMessage(msg);
        showHttpErr(this,response.getCode(),response.getMessage());
    }

    public void onLoginErrorCode(String code, String error) {
        hideWaitDialog();
        Message msg = new Message();
        msg.what = -2;
        IBridgeImpl.loginHandler.handleMessage(msg);
        showHttpErr(this,code,error);
    }

    public void onLoginSuccess() {
        hideWaitDialog();
        Message msg = new Message();
        msg.what = 1;
        // Message 1 marks success; failures above send -2 and back sends -1.
        IBridgeImpl.loginHandler.handleMessage(msg);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super, unlike the password screen; then the timer is cancelled so no ticks
        // reach a destroyed activity.
        CommonUtils.putInt(PreferenceStore.getInstance().preferences,"CMCC_REDIRECT",-1);
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        Message msg = new Message();
        msg.what = -1;
        IBridgeImpl.loginHandler.handleMessage(msg);
        if(AppConfig.autoLogout && !loggedIn){
            AccountNavigator.navigateToLogin(context);
        }
        super.onBackPressed();
    }
}
