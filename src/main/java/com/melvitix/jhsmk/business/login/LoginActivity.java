/*
 * Login screen with account, captcha and password fields. Three LoginViewModel results drive
 * separate observers, the captcha button's clicks go to LoginSendCodeClickListener, and the
 * password field uses a custom keyboard. Leaving by back runs cancelLogin, which sends message -1
 * to IBridgeImpl.loginHandler, may go to the home screen, and finishes.
 */
package com.melvitix.jhsmk.business.login;

import android.annotation.SuppressLint;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.jsbridge.IBridgeImpl;
import com.melvitix.jhsmk.widget.CountDownTimer;
import com.melvitix.jhsmk.widget.EditTextField;

import app.card.CardCache;
import app.login.LoginCountdownObserver;
import app.login.LoginFailureObserver;
import app.login.LoginHideKeyboardListener;
import app.login.LoginSendCodeClickListener;
import app.login.LoginSuccessObserver;
import app.login.LoginViewModel;
import app.pool.AppUtils;
import app.keyboard.dialog.PasswordKeyboard;

@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public EditTextField accountField, captchaField, passwordField;
    public LoginViewModel loginViewModel;
    public CountDownTimer captchaTimer;
    public PasswordKeyboard keyboard;
    public boolean loginEnabled = true;
    public boolean isCodeLogin = false;
    /**
     * When true, cancelLogin finishes without going home even if CardCache is loaded.
     */
    public boolean skipLogout = false;
    public TextView hintText;

    /**
     * 取消登录状态
     */
    public void cancelLogin() {
        Message message = new Message();
        // handleMessage is called directly instead of being sent through the handler's queue. The
        // -1 message is therefore handled on this thread before the screen finishes.
        message.what = -1;
        IBridgeImpl.loginHandler.handleMessage(message);
        // goHome runs only when CardCache.loaded is set and skipLogout is false; in either case
        // the screen then finishes.
        if (CardCache.loaded && !skipLogout) {
            AppUtils.goHome();
        }
        finish();
    }

    @Override
    public ViewModel initViewModel() {
        this.loginViewModel = AppUtils.getActivityViewModel(this,LoginViewModel.class);
        // Each observer is bound to this activity's lifecycle: tokenResult to
        // LoginFailureObserver, loginResult to LoginSuccessObserver and smsResult to
        // LoginCountdownObserver.
        this.loginViewModel.tokenResult.observe(LoginActivity.this, new LoginFailureObserver(LoginActivity.this));
        this.loginViewModel.loginResult.observe(LoginActivity.this, new LoginSuccessObserver(LoginActivity.this));
        this.loginViewModel.smsResult.observe(LoginActivity.this, new LoginCountdownObserver(LoginActivity.this));
        return this.loginViewModel;
    }

    @Override
    public void initData() { }

    @Override
    public void initView() {
        initImmersionBar(false);

        // captchaField must already be bound when initView runs, since the countdown button comes
        // from it.
        captchaTimer = captchaField.getCaptchaBtn();
        captchaTimer.setOnClickListener(new LoginSendCodeClickListener(this));

        EditText editText = passwordField.getEditText();
        editText.setOnClickListener(new LoginHideKeyboardListener(editText));
        // The keyboard is kept in a field so that onDestroy can drop the reference.
        keyboard = setupUnionKeyboard(this,editText,Boolean.FALSE, 18);
    }

    @Override
    public void onBackPressed() {
        this.cancelLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // captchaTimer is null if initView never ran, hence the check. Stopping it ends any
        // countdown still running when the screen goes away.
        if(captchaTimer!=null){
            this.captchaTimer.stopCountDown();
        }
        keyboard = null;
    }
}
