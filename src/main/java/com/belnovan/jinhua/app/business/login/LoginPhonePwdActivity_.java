/*
 * Wires LoginPhonePwdActivity to its layout and threads. onCreate makes this activity's notifier
 * current while init_ registers it and sets defaults, then inflates the layout. setContentView
 * then notifies onViewChanged, which binds the views, attaches click listeners and installs the
 * watcher and secure keyboard. A login tap checks phone, password and network, shows a wait dialog
 * and calls signIn, which runs the base request on a background thread. The base code's calls to
 * the three result methods land in the overrides here, which post the base handling to the UI
 * thread.
 */
package com.belnovan.jinhua.app.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.business.setting.SettingActivity_;
import com.belnovan.jinhua.app.core.jsbridge.IBridgeImpl;

import com.citycard.mobile.app.AppConfig;
import com.citycard.mobile.app.util.AccountNavigator;
import com.citycard.mobile.app.util.ActivityHolder;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class LoginPhonePwdActivity_ extends LoginPhonePwdActivity
    implements HasViews, OnViewChangedListener {

    public static final int DEFAULT_STATE;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        DEFAULT_STATE = 0;
    }

    public LoginPhonePwdActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Made current only around init_ and super.onCreate, so the registration in init_ goes to
        // this notifier; the earlier one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the setContentView override then fires
        // onViewChanged.
        setContentView(R.layout.activity_login_phone_pwd);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Starts false, so the login button and its click check stay locked until
        // PhoneInputWatcher sees 11 characters.
        phoneValid = false;
        context = this;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so views and listeners are bound again whenever
        // the content is replaced.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneInput = ((EditText) hasViews.internalFindViewById(R.id.et_tel));
        pwdInput = ((EditText) hasViews.internalFindViewById(R.id.et_pwd_input));
        smsLoginLink = ((TextView) hasViews.internalFindViewById(R.id.tv_sms_login));
        loginButton = ((Button) hasViews.internalFindViewById(R.id.bt_login));
        View TvForgetPwd = hasViews.internalFindViewById(R.id.tv_forget_pwd);
        View TvUserRegister = hasViews.internalFindViewById(R.id.tv_user_register);
        View TvClose = hasViews.internalFindViewById(R.id.common_close);

        // Listeners are attached only to views the layout contains, but loginButton and phoneInput
        // are used below without a check and must exist.
        if (pwdInput != null) {
            pwdInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RPTrack.M(phoneInput);
                }
            });
        }
        if (TvClose != null) {
            TvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = -1;
                    IBridgeImpl.loginHandler.handleMessage(msg);
                    // Same steps as onBackPressed, except the screen ends with finish() rather
                    // than the default back handling.
                    if (AppConfig.autoLogout && !loggedIn) {
                        AccountNavigator.navigateToLogin(context);
                    }
                    finish();
                }
            });
        }
        if (loginButton != null) {
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RPTrack.M(getCurrentFocus());
                    // Checks run in order. With phone "1381234" (7 characters) the username hint
                    // shows even if a password was typed. Only a valid phone and non-empty
                    // keyboard text reach the network check.
                    if (!phoneValid) {
                        showToastForKeyBord(R.string.hint_username_ok);
                    } else if (TextUtils.isEmpty(keyboard.getText())) {
                        showToastForKeyBord(R.string.hint_pwd_ok);
                    } else {
                        //先检测网络，如果网络可用，就向上提交，如果不可用，就进行提示。
                        if (RPTrack.L()) {
                            // Each of the three result methods hides this dialog again.
                            showWaitDialog(LoginPhonePwdActivity_.this, "正在登录中", false);
                            // Phone text is trimmed; the password comes from the secure keyboard,
                            // not from pwdInput's text.
                            signIn(phoneInput.getText().toString().trim(), keyboard.getPassword());
                        } else {
                            showToastForKeyBord(R.string.tip_network_error);
                        }
                    }
                }
            });
        }
        if (smsLoginLink != null) {
            smsLoginLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountNavigator.openLoginPage(LoginPhonePwdActivity_.this, false);
                    finish();
                }
            });
        }
        if (TvForgetPwd != null) {
            TvForgetPwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not finished, so back from the reset screen returns here, unlike the
                    // register link below.
                    startActivity(new Intent(LoginPhonePwdActivity_.this, ResetLoginPwdActivity_.class));
                }
            });
        }
        if (TvUserRegister != null) {
            TvUserRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(LoginPhonePwdActivity_.this, RegisterActivity_.class));
                    finish();
                }
            });
        }
        //关闭其他页面
        ActivityHolder.instance.finishExcept(SettingActivity_.class);
        //默认登录按钮不可点击
        loginButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
        phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
        // Installed only after the views above are bound, since the watcher and keyboard listener
        // read this activity's fields.
        keyboard = setupUnionKeyboard(this, pwdInput, false, 18, new KeyboardStateListener(this));
    }

    @Override
    public void signIn(final String phone, final String password) {
        // Runs the request off the UI thread with no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // Calls the base, synchronous signIn; its calls to onLoginSuccess and the
                    // failure methods still dispatch to the overrides below.
                    LoginPhonePwdActivity_.super.signIn(phone, password);
                } catch (Throwable throwable) {
                    // Any throwable goes to the default uncaught-exception handler rather than
                    // staying inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });

    }

    @Override
    public void onLoginFailed(final ApiResponse response) {
        // Posted to the UI thread because the base method hides the dialog, notifies loginHandler
        // and shows an error, and is reached from the background task.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LoginPhonePwdActivity_.super.onLoginFailed(response);
            }
        }, 0L);
    }

    @Override
    public void onLoginErrorCode(final String code, final String error) {
        // Same UI-thread hop for the fixed-code failure path.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LoginPhonePwdActivity_.super.onLoginErrorCode(code, error);
            }
        }, 0L);
    }

    @Override
    public void onLoginSuccess() {
        // UI-thread hop needed before finish() and the dialog handling.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LoginPhonePwdActivity_.super.onLoginSuccess();
            }
        }, 0L);
    }
}
