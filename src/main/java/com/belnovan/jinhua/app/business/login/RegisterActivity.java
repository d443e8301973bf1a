/*
 * Registration screen: it collects a phone number, an SMS code and a password entered twice
 * through keyboards set up by setupUnionKeyboard, and then registers the account. initView sets
 * the register button to its locked look and attaches PhoneTextWatcher and RegisterButtonWatcher
 * to the phone and code fields; these watchers read and write the public fields here. register
 * posts the form, saves the returned token, then fetches the user and saves it. A failure at any
 * step hides the wait dialog and shows an error.
 */
package com.belnovan.jinhua.app.business.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.bean.User;
import com.belnovan.jinhua.app.business.main.MainActivity_;
import com.belnovan.jinhua.app.http.ApiClient;
import com.belnovan.jinhua.app.util.AccountNavigator;
import com.belnovan.jinhua.app.util.UserSession;

import c.d.a.b.d_2;

import d.b.a.a.a_2;
import d.h.a.g_2;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * 手机号是否有效
     */
    public boolean phoneValid;
    /**
     * Cancelled when a send-code error arrives and when the activity is destroyed; both uses check
     * it for null first.
     */
    public CountDownTimer timer;


    public EditText phoneInput;
    public EditText codeInput;
    public Button registerButton;
    public TextView smsCallView;
    public EditText passwordInput;
    public EditText confirmInput;

    public TextView termsView;
    public TextView privacyView;
    public CheckBox agreeCheckBox;
    public TextView titleView;
    /**
     * Handles returned by setupUnionKeyboard; RegisterButtonWatcher compares their b() values as
     * the two passwords.
     */
    public d_2 confirmKeyboard;
    public d_2 passwordKeyboard;

    /**
     * 用户注册
     *
     */
    public void register(final String phone,  final String phoneKey, final String pwd,final String confirmPwd) {
        // The phone number doubles as the user name in the request body.
        JSONObject jsonObject = a_2.x(
                "phone", phone,
                "userName", phone);
        //密码信息
        jsonObject.put("password", pwd);
        jsonObject.put("passwordConfirm", confirmPwd);
        //手机验证码
        jsonObject.put("code", phoneKey);
        ApiResponse apiResponse = ApiClient.post("/user/base/registration", jsonObject, true);
        // Only "20000" counts as success; any other code shows the server's code and message and
        // stops here.
        if (!"20000".equals(apiResponse.getCode())) {
            showResponseError(apiResponse);
            return;
        }
        String token = apiResponse.getData().getString("access_token");
        // The token is stored before the follow-up request from RPTrack.H(), whose result is
        // checked against the same "20000" rule.
        UserSession.saveToken(token);
        apiResponse = RPTrack.H();
        if (!"20000".equals(apiResponse.getCode())) {
            showResponseError(apiResponse);
        } else {
            User user = JSON.parseObject(apiResponse.getData().toJSONString(), User.class);
            // If saveUser returns false, a fixed 50000 network-error message is shown instead of
            // success.
            if (UserSession.saveUser(user)) {
                onRegisterSuccess();
            } else {
                showErrorMessage("50000", "网络异常，请稍候再试");
            }
        }
    }

    @Override
    public void onBackPressed() {
        AccountNavigator.onRegisterBack(this, Boolean.FALSE);
        finish();
    }

    public void showResponseError(ApiResponse apiResponse) {
        hideWaitDialog();
        showHttpErr(this, apiResponse.getCode(), apiResponse.getMessage());
    }

    public void showErrorMessage(String code, String message) {
        hideWaitDialog();
        showHttpErr(this, code, message);
    }

    public void onRegisterSuccess() {
        hideWaitDialog();
        RPTrack.n0(this, "注册成功，自动登录", Boolean.TRUE);
        Intent intent = new Intent(this, MainActivity_.class);
        intent.putExtra("position", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
    }

    public void onSendCodeError(ApiResponse apiResponse) {
        // Only non-20000 responses do anything: the error is shown, then the timer's onFinish runs
        // at once and cancel stops any further callbacks.
        if (!apiResponse.getCode().equals("20000")) {
            showHttpErr(this, apiResponse.getCode(), apiResponse.getMessage());
            if (timer != null) {
                timer.onFinish();
                timer.cancel();
            }
        }
    }

    @Override
    public void initData() {
        phoneValid = false;
    }

    @Override
    public void initView() {
        g_2.n(this)
                .d(true)
                .k(R.color.white)
                .l(true, 0.2f)
                .f();

        // Starts locked; the watchers switch it to the active background only when their checks
        // pass.
        registerButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
        titleView.setText("注册");
        termsView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        codeInput.addTextChangedListener(new RegisterButtonWatcher(this));


        // Both password fields get a keyboard with the same arguments and differ only in the
        // listener, and both listeners ignore every event.
        passwordKeyboard = setupUnionKeyboard(this, passwordInput, false, 18, new PasswordKeyboardListener(this));
        confirmKeyboard = setupUnionKeyboard(this, confirmInput, false, 18, new ConfirmKeyboardListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further timer callbacks once the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
