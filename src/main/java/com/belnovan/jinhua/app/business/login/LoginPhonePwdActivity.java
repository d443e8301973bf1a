/*
 * Phone-and-password login screen. initView locks the login button and attaches PhoneInputWatcher
 * and the secure keyboard, whose events call updateLoginButton. That unlocks the button once an
 * 11-character phone and a non-empty password are present. signIn posts the credentials, saves the
 * returned token, makes a second request whose data is stored as the User, and ends in
 * onLoginSuccess, onLoginFailed or onLoginErrorCode. Each of these hides the wait dialog and
 * passes loginHandler a message: 1 for success, -2 for failure; back sends -1.
 */
package com.belnovan.jinhua.app.business.login;

import android.content.Context;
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

import cn.secure.input.keyboard.KeyboardInput;

import com.common.support.util.CommonUtils;
import com.citycard.mobile.app.AppConfig;
import com.citycard.mobile.app.network.ApiClient;
import com.citycard.mobile.app.util.AccountNavigator;
import com.citycard.mobile.app.util.ActivityHolder;
import com.citycard.mobile.app.util.PreferenceStore;
import com.citycard.mobile.app.util.UserSession;

/**
 * 使用手机号密码登录
 */
public class LoginPhonePwdActivity extends BaseActivity {
    public EditText phoneInput;

    public EditText pwdInput;

    public TextView smsLoginLink;

    public Button loginButton;

    public Context context;
    /**
     * Set by PhoneInputWatcher; true only for non-empty text of exactly 11 characters.
     */
    public boolean phoneValid;
    public KeyboardInput keyboard;
    /**
     * Becomes true only after the User is saved; back with AppConfig.autoLogout set sends the user
     * to login while it is false.
     */
    public Boolean loggedIn = false;

    @Override
    public void initData() {
        phoneValid = false;
        context = this;
    }

    /**
     *  属性监听，用来控制组件状态变化
     * */
    @Override
    public void initView() {
        //关闭其他页面
        ActivityHolder.instance.finishExcept(SettingActivity_.class);
        //默认登录按钮不可点击
        loginButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
        phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
        // Must be assigned before any key event, since updateLoginButton reads keyboard.getText()
        // through the listener passed here.
        keyboard = setupUnionKeyboard(this,pwdInput,false, 18, new KeyboardStateListener(this));
    }

    /**
     * 监听输入事件，控制按钮状态
     */
    public static void updateLoginButton(LoginPhonePwdActivity activity) {
        //密码不为空且手机号有效时，登录按钮可用
        if (activity.keyboard.getText().length() > 0 && activity.phoneValid) {
            // Example: password "abc" (length 3) with phoneValid true gives the active background.
            // Only the background changes and the button stays clickable, so the click handler
            // checks the inputs again.
            activity.loginButton.setBackgroundResource(R.drawable.login_btn_submit);
        } else {
            activity.loginButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
        }
    }

    /**
     * 登录接口请求
     */
    public void signIn(String phone,String password) {
        JSONObject params = CommonUtils.buildParams("account",phone,"password", password);
        ApiResponse response = ApiClient.post("/user/base/signIn", params,true);
        // Only code "20000" goes on; comparing from the literal also handles a null code.
        if("20000".equals(response.getCode())){
            // Saved before the second request, and nothing below clears it if later steps fail.
            UserSession.saveToken(response.getData().getString("access_token"));
            response = RPTrack.H();
            if("20000".equals(response.getCode())){
                if(UserSession.saveUser(JSON.parseObject(response.getData().toJSONString(),User.class))){
                    loggedIn = true;
                    onLoginSuccess();
                }else{
                    // saveUser returned false, so a fixed code 50000 and message are shown instead
                    // of the server's.
                    loggedIn = false;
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
        // handleMessage is called directly, so it runs at once on this thread instead of being
        // queued.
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
        IBridgeImpl.loginHandler.handleMessage(msg);
        finish();
    }

    @Override
    public void onDestroy() {
        // Reset on every destroy, before super, whether or not login succeeded.
        CommonUtils.putInt(PreferenceStore.getInstance().preferences,"CMCC_REDIRECT",-1);
        super.onDestroy();
    }

    /**
     * 重写onBackPressed,捕获返回事件
     * （1） 如果需要拦截返回事件，就直接在重写的方法里面return就好
     * （2） super.onBackPressed()就是系统默认的处理方法
     */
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
