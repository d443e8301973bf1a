/*
 * Subclass of LoginPhoneSmsActivity that binds the SMS login screen's views, attaches click and
 * text listeners, and moves network work off the UI thread. onCreate registers this instance with
 * an OnViewChangedNotifier, and each setContentView call then fires onViewChanged, where the view
 * fields are looked up and the handlers are bound. Requesting a code and signing in run as
 * BackgroundExecutor tasks. The result callbacks post their work to the UI thread with
 * UiThreadExecutor, and the login callbacks report the outcome to IBridgeImpl.loginHandler.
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
import com.belnovan.jinhua.app.AppConfig;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.business.setting.SettingActivity_;
import com.belnovan.jinhua.app.core.jsbridge.IBridgeImpl;
import com.belnovan.jinhua.app.util.AccountNavigator;
import com.belnovan.jinhua.app.util.ActivityHolder;
import com.belnovan.jinhua.app.widget.timer.SmsCountDownTimer;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class LoginPhoneSmsActivity_ extends LoginPhoneSmsActivity implements HasViews, OnViewChangedListener {
    public static final int defaultFlag = 0;

    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public LoginPhoneSmsActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the listener registered in init_ lands on
        // onViewChangedNotifier_; the previous notifier is restored once super.onCreate returns,
        // before the layout is set.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout goes through the override below, which fires onViewChanged and so
        // binds the fields; none of them are usable before this line.
        setContentView(R.layout.activity_login_phone_sms);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Starts with the phone marked invalid, so the send and login buttons only show the
        // username hint until phoneValid becomes true.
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
        // All three setContentView variants notify, so the view fields are re-read whichever
        // overload is used.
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
        codeInput = ((EditText) hasViews.internalFindViewById(R.id.et_code_input));
        sendCodeButton = ((TextView) hasViews.internalFindViewById(R.id.retrieve_sms_call));
        countdownLabel = ((TextView) hasViews.internalFindViewById(R.id.tv_pwd_login));
        loginButton = ((Button) hasViews.internalFindViewById(R.id.bt_login));
        View view_close = hasViews.internalFindViewById(R.id.common_close);
        View tv_forget_pwd = hasViews.internalFindViewById(R.id.tv_forget_pwd);
        View tv_user_register = hasViews.internalFindViewById(R.id.tv_user_register);
        if (view_close != null) {
            view_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginPhoneSmsActivity_ activity = LoginPhoneSmsActivity_.this;
                    // 通知登录页被关闭
                    Message message = new Message();
                    // Closing reports -1, an error code reports -2 and success reports 1, each by
                    // calling handleMessage directly on the current thread rather than posting a
                    // message.
                    message.what = -1;
                    IBridgeImpl.loginHandler.handleMessage(message);
                    // Navigation after closing happens only when the app config enables it and
                    // this instance has not set skipCloseNavigation.
                    if (AppConfig.navigateOnLoginClose && !activity.skipCloseNavigation) {
                        AccountNavigator.onLoginClosed(activity.context);
                    }
                    activity.finish();
                }
            });
        }
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginPhoneSmsActivity_ activity = LoginPhoneSmsActivity_.this;
                    int tipRes;
                    // Checks run in order: an invalid phone gives the username hint, a false
                    // RPTrack.L() gives the network-error tip, and an already tagged button gives
                    // the loading tip; only when all of them pass is a code requested.
                    if (!activity.phoneValid) {
                        tipRes = R.string.hint_username_ok;
                    } else if (!RPTrack.L()) {
                        tipRes = R.string.tip_network_error;
                    } else {
                        // 没有标记时才可以发送验证码，发送后开始倒计时
                        if (activity.sendCodeButton.getTag() == null) {
                            activity.sendCodeButton.setBackgroundResource(R.drawable.sms_call_bg_submit_lock);
                            activity.sendCodeButton.setTag(Boolean.TRUE);
                            // The timer is built with 60000 ms in total and a 1000 ms interval.
                            activity.codeTimer = new SmsCountDownTimer(activity, 60000L, 1000L).start();
                            // The button is locked and the timer started before the background
                            // request, so a second tap made while the request is in flight is
                            // already blocked.
                            activity.requestSmsCode(activity.phoneInput.getText().toString().trim());
                            return;
                        }
                        tipRes = R.string.loading;
                    }
                    activity.showToastForKeyBord(tipRes);
                }
            });
        }
        if (loginButton != null) {
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginPhoneSmsActivity_ activity = LoginPhoneSmsActivity_.this;
                    RPTrack.M(activity.getCurrentFocus());
                    String code = activity.codeInput.getText().toString().trim();
                    int tipRes;
                    // For example, with a valid phone the code "12345" gets hint_smscode_ok, while
                    // "123456" or any longer code moves on to the network check.
                    if (!activity.phoneValid) {
                        tipRes = R.string.hint_username_ok;
                    } else if (!TextUtils.isEmpty(code) && code.length() >= 6) {
                        if (RPTrack.L()) {
                            // The wait dialog is shown before the background sign-in starts;
                            // onLoginErrorCode and onLoginSuccess hide it here, while
                            // onLoginFailed defers to the superclass.
                            activity.showWaitDialog(activity, "正在登录中", Boolean.FALSE);
                            activity.smsSignIn(activity.phoneInput.getText().toString().trim(), code);
                            return;
                        }
                        tipRes = R.string.tip_network_error;
                    } else {
                        tipRes = R.string.hint_smscode_ok;
                    }
                    activity.showToastForKeyBord(tipRes);
                }
            });
        }
        if (countdownLabel != null) {
            countdownLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label with id tv_pwd_login switches to the password login screen and
                    // finishes this one.
                    LoginPhoneSmsActivity_.this.startActivity(new Intent(LoginPhoneSmsActivity_.this, LoginPhonePwdActivity_.class));
                    LoginPhoneSmsActivity_.this.finish();
                }
            });
        }
        if (tv_forget_pwd != null) {
            tv_forget_pwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the register and password-login links, this link does not finish the
                    // activity, so going back from the reset screen returns here.
                    LoginPhoneSmsActivity_.this.startActivity(new Intent(LoginPhoneSmsActivity_.this, ResetLoginPwdActivity_.class));
                }
            });
        }
        if (tv_user_register != null) {
            tv_user_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginPhoneSmsActivity_.this.startActivity(new Intent(LoginPhoneSmsActivity_.this, RegisterActivity_.class));
                    LoginPhoneSmsActivity_.this.finish();
                }
            });
        }
        ActivityHolder.instance.register(SettingActivity_.class);
        // These three fields are dereferenced without the null checks used above, so the layout
        // must contain et_tel, et_code_input and bt_login.
        loginButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
        phoneInput.addTextChangedListener(new SmsPhoneInputWatcher(this));
        codeInput.addTextChangedListener(new SmsCodeInputWatcher(this));
    }

    @Override
    public void smsSignIn(final String str, final String str2) {
        // Runs the superclass sign-in on a background thread with no delay; any Throwable is
        // passed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LoginPhoneSmsActivity_.super.smsSignIn(str, str2);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onLoginFailed(final ApiResponse apiResponse) {
        // The superclass handler is posted to the UI thread, so this method may be called from a
        // background thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LoginPhoneSmsActivity_.super.onLoginFailed(apiResponse);
            }
        }, 0L);
    }

    @Override
    public void onLoginErrorCode(final String str, final String str2) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Order: hide the wait dialog, report -2 to the login handler, then show the
                // server's code and message.
                LoginPhoneSmsActivity_ activity = LoginPhoneSmsActivity_.this;
                activity.hideWaitDialog();
                Message message = new Message();
                message.what = -2;
                IBridgeImpl.loginHandler.handleMessage(message);
                activity.showHttpErr(activity, str, str2);
            }
        }, 0L);
    }

    @Override
    public void onLoginSuccess() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LoginPhoneSmsActivity_ activity = LoginPhoneSmsActivity_.this;
                activity.hideWaitDialog();
                Message message = new Message();
                message.what = 1;
                IBridgeImpl.loginHandler.handleMessage(message);
                // The page closes only after the login handler has been told of the success.
                activity.finish();
            }
        }, 0L);
    }

    @Override
    public void onSendCodeFailed(final ApiResponse apiResponse) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LoginPhoneSmsActivity_.super.onSendCodeFailed(apiResponse);
            }
        }, 0L);
    }

    public void requestSmsCode(final String str) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // Every response from RPTrack.j0, successful or not, goes to onSendCodeFailed,
                    // which hands it to the superclass on the UI thread.
                    LoginPhoneSmsActivity_.this.onSendCodeFailed(RPTrack.j0(str, "00"));
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
