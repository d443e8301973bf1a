/*
 * Builds the reset-login-password screen on top of ResetLoginPwdActivity, using the same notifier,
 * setContentView and onViewChanged wiring as the registration screen. The SMS button checks the
 * phone number inline with W1 and an exact length of 11 instead of reading a stored flag. The
 * confirm button checks the phone length, the code length and both passwords, and records the
 * outcome in passwordMatched before calling submit. When submit succeeds, onSubmitSuccess hides
 * the dialog and calls signOut, which posts to the sign-out endpoint and then calls
 * onSignOutSuccess. For a signed-in user the phone field is filled in from the session and
 * disabled.
 */
package com.belnovan.jinhua.app.business.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.bean.User;

import common.api.ApiClient;
import common.ui.timer.ResetSmsTimer;
import common.util.UserSession;
import d.h.a.g_2;

import java.util.HashMap;

/**
 * Background work runs inside i.a.a.a_2.b_2 tasks and result callbacks inside Runnables passed to
 * i.a.a.b_2.a, as in the registration screen.
 */
public final class ResetLoginPwdActivity_
        extends ResetLoginPwdActivity
        implements i.a.a.d.a_2, i.a.a.d.b_2 {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only for the duration of super.onCreate and then
        // restored.
        i.a.a.d.c_2 previousNotifier = i.a.a.d.c_2.a;
        i.a.a.d.c_2.a = this.viewNotifier;
        i.a.a.d.c_2.b(this);
        init_();
        super.onCreate(savedInstanceState);
        i.a.a.d.c_2.a = previousNotifier;
        setContentView(R.layout.activity_reset_login_pwd);
    }

    public final i.a.a.d.c_2 viewNotifier = new i.a.a.d.c_2();

    public ResetLoginPwdActivity_() {
        new HashMap<>();
    }

    private void init_() {
        phoneValid = false;
        // passwordMatched starts false and is updated only by the confirm handler's password
        // branch.
        passwordMatched = false;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewNotifier.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewNotifier.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewNotifier.a(this);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) (findViewById(id)));
    }

    @Override
    public void onViewChanged(i.a.a.d.a_2 hasViews) {
        // 标题
        titleView = (TextView)hasViews.internalFindViewById(R.id.tv_navigation_label);
        // 手机号
        phoneInput = (EditText)hasViews.internalFindViewById(R.id.et_tel);
        // 验证码
        smsCodeInput = (EditText)hasViews.internalFindViewById(R.id.et_sms_code);
        // 登录密码
        passwordInput = (EditText)hasViews.internalFindViewById(R.id.et_login_pwd);
        // 重复输入登录密码
        confirmInput = (EditText)hasViews.internalFindViewById(R.id.et_login_re_pwd);
        // 获取验证码按钮
        smsCallView = (TextView)hasViews.internalFindViewById(R.id.retrieve_sms_call);
        // 确认按钮
        confirmButton = (Button)hasViews.internalFindViewById(R.id.bt_confirm);
        // 返回
        View btn = hasViews.internalFindViewById(R.id.do_back);
        // 登录密码
        if (passwordInput != null) {
            passwordInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RPTrack.M(
                            phoneInput);
                    RPTrack.M(
                            smsCodeInput);
                }
            });
        }
        // 重复输入登录密码
        if (confirmInput != null) {
            confirmInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RPTrack.M(
                            phoneInput);
                    RPTrack.M(
                            smsCodeInput);
                }
            });
        }
        // 获取验证码
        if (smsCallView != null) {
            smsCallView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetLoginPwdActivity_ activity = ResetLoginPwdActivity_.this;
                    String phone = activity.phoneInput.getText().toString().trim();
                    int messageId;
                    // The phone must pass W1 and have exactly 11 characters. Example: a 10-digit
                    // entry fails and shows hint_username_ok.
                    if (d.l.a.a.x.l.b_2.W1(phone) && phone.length() == 11) {
                        if (!RPTrack.L()) {
                            messageId = R.string.tip_network_error;
                        } else {
                            // the tag marks a running countdown
                            if (activity.smsCallView.getTag() == null) {
                                activity.smsCallView.setBackgroundResource(R.drawable.sms_call_bg_submit_lock);
                                // The tag marks a countdown of 60000 ms at 1000 ms ticks; while it
                                // is set, taps show R.string.loading.
                                activity.smsCallView.setTag(Boolean.TRUE);
                                activity.countDownTimer = new ResetSmsTimer(activity, 60000L, 1000L).start();
                                activity.sendSmsCode(phone);
                                return;
                            }
                            messageId = R.string.loading;
                        }
                    } else {
                        messageId = R.string.hint_username_ok;
                    }
                    activity.showToastForKeyBord(messageId);
                }
            });
        }
        // 确认按钮
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetLoginPwdActivity_ activity = ResetLoginPwdActivity_.this;
                    boolean valid = true;
                    // Only the length is tested here, so any trimmed input of 11 or more
                    // characters passes this step.
                    if (activity.phoneInput.getText().toString().trim().length() < 11) {
                        RPTrack.m0(activity, "\u8bf7\u8f93\u516511\u4f4d\u624b\u673a\u53f7\u7801");
                        valid = false;
                    } else if (activity.smsCodeInput.getText().toString().trim().length() >= 6) {
                        // Focus is cleared from the phone and code fields before the password
                        // checks run.
                        activity.phoneInput.clearFocus();
                        activity.smsCodeInput.clearFocus();
                        boolean passwordOk;
                        if (activity.passwordKeyboard.getInput().length() < 6) {
                            RPTrack.m0(activity, "\u8bf7\u8f93\u51656-18\u65b0\u7684\u767b\u5f55\u5bc6\u7801");
                            // Each failing password branch resets passwordMatched, so an earlier
                            // true is not kept. A failure in the phone or code check leaves the
                            // flag as it was.
                            activity.passwordMatched = false;
                            passwordOk = false;
                        } else if (activity.confirmKeyboard.getInput().length() < 6) {
                            RPTrack.m0(activity, "\u8bf7\u518d\u6b21\u8f93\u51656-18\u65b0\u7684\u767b\u5f55\u5bc6\u7801");
                            activity.passwordMatched = false;
                            passwordOk = false;
                        } else if (activity.passwordKeyboard.getInput().equals(activity.confirmKeyboard.getInput())) {
                            activity.passwordMatched = true;
                            passwordOk = true;
                        } else {
                            RPTrack.m0(activity, "\u4e24\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4");
                            activity.passwordMatched = false;
                            passwordOk = false;
                        }
                        if (!passwordOk) {
                            valid = false;
                        }
                    } else {
                        RPTrack.m0(activity, "\u8bf7\u8f93\u51656\u4f4d\u9a8c\u8bc1\u7801");
                        valid = false;
                    }
                    // Example: an 11-character phone, a 6-character code and two equal passwords
                    // of 6 characters each leave valid true; if RPTrack.L() then returns false,
                    // only the network toast is shown.
                    if (valid) {
                        if (!RPTrack.L()) {
                            activity.showToastForKeyBord(R.string.tip_network_error);
                        } else {
                            // The single-argument showWaitDialog is used here; onSubmitSuccess and
                            // showResponseError hide it.
                            activity.showWaitDialog("\u6b63\u5728\u63d0\u4ea4");
                            activity.submit();
                        }
                    }
                }
            });
        }
        // 返回按钮
        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back only finishes the activity; unlike the registration screen, nothing
                    // else is called first.
                    ResetLoginPwdActivity_.this.finish();
                }
            });
        }
        g_2 statusBar = g_2.n(this);
        statusBar.d(true);
        statusBar.k(R.color.white);
        statusBar.l(true, 0.2F);
        statusBar.f();
        titleView.setText("\u91cd\u7f6e\u767b\u5f55\u5bc6\u7801");
        // a signed-in user can only reset the password of the own number
        boolean phoneEditable = true;
        User user = UserSession.getUser();
        // A user whose getBase() is null still gets an empty, editable phone field.
        if (user != null && user.getBase() != null) {
            phoneInput.setText(user.getBase().getMobileNo());
            phoneEditable = false;
        }
        phoneInput.setEnabled(phoneEditable);
        // refreshState runs after the prefill and before the watchers are added, so the setText
        // call above does not fire PhoneWatcher.
        refreshState();
        phoneInput.addTextChangedListener(new ResetLoginPwdActivity.PhoneWatcher(this));
        smsCodeInput.addTextChangedListener(new ResetLoginPwdActivity.SmsCodeWatcher(this));
        Boolean showTitle = Boolean.FALSE;
        // Both keyboards must exist before the confirm handler reads getInput on them.
        passwordKeyboard = setupUnionKeyboard(this, passwordInput, showTitle, 18,
                new ResetLoginPwdActivity.PasswordKeyboardListener(this));
        confirmKeyboard = setupUnionKeyboard(this, confirmInput, showTitle, 18,
                new ResetLoginPwdActivity.ConfirmKeyboardListener(this));
    }

    @Override
    public void showResponseError(final ApiResponse data) {
        i.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                ResetLoginPwdActivity_ activity = ResetLoginPwdActivity_.this;
                activity.hideWaitDialog();
                // The dialog is hidden first, so the error is not shown behind a spinner.
                activity.showHttpErr(activity, data.getCode(), data.getMessage());
            }
        }, 0L);
    }

    @Override
    public void signOut() {
        i.a.a.a_2.a(new i.a.a.a_2.b_2("", 0L, "") {
            @Override
            public void a() {
                try {
                    // onSignOutSuccess is called once request returns, without the result being
                    // read; only a thrown Throwable skips it.
                    ApiClient.request("/user/base/signOut", new JSONObject(), Boolean.TRUE);
                    ResetLoginPwdActivity_.this.onSignOutSuccess();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onSignOutSuccess() {
        i.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                ResetLoginPwdActivity_.super.onSignOutSuccess();
            }
        }, 0L);
    }

    @Override
    public void submit() {
        i.a.a.a_2.a(new i.a.a.a_2.b_2("", 0L, "") {
            @Override
            public void a() {
                try {
                    // super.submit runs inside the task; a Throwable goes to the default uncaught
                    // exception handler.
                    ResetLoginPwdActivity_.super.submit();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void handleResponse(final ApiResponse data) {
        i.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                ResetLoginPwdActivity_.super.handleResponse(data);
            }
        }, 0L);
    }

    @Override
    public void onSubmitSuccess() {
        i.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                // The success chain is onSubmitSuccess, then signOut, then onSignOutSuccess, which
                // defers the base handling through i.a.a.b_2.a.
                ResetLoginPwdActivity_ activity = ResetLoginPwdActivity_.this;
                activity.hideWaitDialog();
                activity.signOut();
            }
        }, 0L);
    }

    public void sendSmsCode(final String phone) {
        i.a.a.a_2.a(new i.a.a.a_2.b_2("", 0L, "") {
            @Override
            public void a() {
                try {
                    // The result of RPTrack.j0 with "02" always goes to handleResponse, whatever
                    // it holds; the registration screen passes "01" instead.
                    ResetLoginPwdActivity_.this.handleResponse(RPTrack.j0(phone, "02"));
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
