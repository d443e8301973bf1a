/*
 * Builds the registration screen on top of RegisterActivity, which owns the view fields, the
 * watchers and the register logic that this class wraps. onCreate installs this activity's
 * viewNotifier as the static notifier while super.onCreate runs, then sets the layout. Each
 * setContentView override passes the activity to viewNotifier.a, and onViewChanged looks up the
 * views, attaches the click handlers and configures the inputs. The register handler checks the
 * phone flag, the SMS code, both passwords, RPTrack.L() and the agreement box, in that order,
 * before calling register. register and sendSmsCode run their work inside an i.a.a.a_2.b_2 task,
 * while result callbacks are wrapped in Runnables passed to i.a.a.b_2.a with a zero delay.
 */
package com.belnovan.jinhua.app.business.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;

import common.ui.timer.RegisterSmsTimer;
import common.util.AccountNavigator;
import d.h.a.g_2;

import java.util.HashMap;

/**
 * 登录注册
 */
public final class RegisterActivity_
        extends RegisterActivity
        implements i.a.a.d.a_2, i.a.a.d.b_2 {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current static notifier is saved here and put back after super.onCreate, so this
        // activity's notifier is installed only for the calls made during super.onCreate.
        i.a.a.d.c_2 previousNotifier = i.a.a.d.c_2.a;
        i.a.a.d.c_2.a = this.viewNotifier;
        i.a.a.d.c_2.b(this);
        // init_ runs before super.onCreate, so phoneValid is false before any base-class setup
        // reads it.
        init_();
        super.onCreate(savedInstanceState);
        i.a.a.d.c_2.a = previousNotifier;
        // The layout is set after the previous notifier is restored; the setContentView overrides
        // below then hand this activity to viewNotifier.a.
        setContentView(R.layout.activity_login_register);
    }

    /**
     * Initialized at construction, so the field exists before onCreate reads it.
     */
    public final i.a.a.d.c_2 viewNotifier = new i.a.a.d.c_2();

    public RegisterActivity_() {
        new HashMap<>();
    }

    private void init_() {
        phoneValid = false;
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
        // Unchecked cast: the caller picks T, so a view of the wrong type fails with
        // ClassCastException at the caller's assignment, not here.
        return ((T) (findViewById(id)));
    }

    @Override
    public void onViewChanged(i.a.a.d.a_2 hasViews) {
        // 手机号码输入框
        phoneInput = (EditText)hasViews.internalFindViewById(R.id.et_tel);
        // 验证码输入框
        codeInput = (EditText)hasViews.internalFindViewById(R.id.et_code_input);
        // 登录密码
        passwordInput = (EditText)hasViews.internalFindViewById(R.id.et_login_pwd);
        // 再次输入密码
        confirmInput = (EditText)hasViews.internalFindViewById(R.id.et_login_re_pwd);
        // 倒计时
        smsCallView = (TextView)hasViews.internalFindViewById(R.id.retrieve_sms_call);
        // 标题
        titleView = (TextView)hasViews.internalFindViewById(R.id.tv_navigation_label);
        // 隐私服务条款
        termsView = (TextView)hasViews.internalFindViewById(R.id.tv_private_protocol);
        // 用户协议
        privacyView = (TextView)hasViews.internalFindViewById(R.id.tv_register_protocol);
        // 注册按钮
        registerButton = (Button)hasViews.internalFindViewById(R.id.bt_register);
        // 同意协议
        agreeCheckBox = (CheckBox)hasViews.internalFindViewById(R.id.cb_protocol);
        // 返回
        View doBack = hasViews.internalFindViewById(R.id.do_back);
        // Each listener is attached only if its view was found, but the setup after the listeners
        // dereferences registerButton, titleView, termsView and privacyView directly, so the
        // layout must contain those ids.
        if (doBack != null) {
            doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountNavigator.handleBack(RegisterActivity_.this, Boolean.FALSE);
                    RegisterActivity_.this.finish();
                }
            });
        }
        // 是否同意
        if (agreeCheckBox != null) {
            agreeCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterActivity_ activity = RegisterActivity_.this;
                    // The checkbox only swaps the button background here; the register handler
                    // reads isChecked again, so the background is only a visual cue.
                    if (activity.agreeCheckBox.isChecked()) {
                        activity.registerButton.setBackgroundResource(R.drawable.login_btn_submit);
                    } else {
                        activity.registerButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
                        RPTrack.m0(activity, activity.getString(R.string.hint_agree_protocol));
                    }
                }
            });
        }
        // 用户协议
        if (privacyView != null) {
            privacyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountNavigator.openWebPage(RegisterActivity_.this,
                            "https://app.cardservice.example/wiki/protocol/register.html", false, false);
                }
            });
        }
        // 隐私服务条款
        if (termsView != null) {
            termsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountNavigator.openWebPage(RegisterActivity_.this,
                            "https://app.cardservice.example/wiki/protocol/privacy.html", false, false);
                }
            });
        }
        // 注册
        if (registerButton != null) {
            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterActivity_ activity = RegisterActivity_.this;
                    RPTrack.M(activity.getCurrentFocus());
                    String smsCode = activity.codeInput.getText().toString().trim();
                    int messageId;
                    // Checks run in a fixed order and the first failure decides the message.
                    // Example: phoneValid true and code "12345" fails the length test, so the
                    // toast shows hint_smscode_ok. Password failures show their own message and
                    // return before the shared toast.
                    if (!activity.phoneValid) {
                        messageId = R.string.hint_username_ok;
                    } else if (!TextUtils.isEmpty(smsCode) && smsCode.length() >= 6) {
                        boolean passwordOk = false;
                        // Lengths and equality are checked on getInput, but register receives
                        // getValue from the same keyboards.
                        if (activity.passwordKeyboard.getInput().length() < 6) {
                            RPTrack.m0(activity, "\u8bf7\u8f93\u51656-18\u4f4d\u767b\u5f55\u5bc6\u7801");
                        } else if (activity.confirmKeyboard.getInput().length() < 6) {
                            RPTrack.m0(activity, "\u8bf7\u518d\u6b21\u8f93\u51656-18\u4f4d\u767b\u5f55\u5bc6\u7801");
                        } else if (activity.passwordKeyboard.getInput().equals(activity.confirmKeyboard.getInput())) {
                            passwordOk = true;
                        } else {
                            RPTrack.m0(activity, "\u4e24\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4");
                        }
                        if (!passwordOk) {
                            return;
                        }
                        if (!RPTrack.L()) {
                            messageId = R.string.tip_network_error;
                        } else {
                            if (activity.agreeCheckBox.isChecked()) {
                                // The wait dialog opens before register; showResponseError and
                                // showErrorMessage hide it again.
                                activity.showWaitDialog(activity, "\u6b63\u5728\u6ce8\u518c", Boolean.FALSE);
                                activity.register(activity.phoneInput.getText().toString().trim(), smsCode,
                                        activity.passwordKeyboard.getValue(), activity.confirmKeyboard.getValue());
                                return;
                            }
                            messageId = R.string.hint_agree_protocol;
                        }
                    } else {
                        messageId = R.string.hint_smscode_ok;
                    }
                    // Every path that reaches this line has set messageId; the successful path
                    // returned earlier.
                    activity.showToastForKeyBord(messageId);
                }
            });
        }
        // 验证码
        if (smsCallView != null) {
            smsCallView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterActivity_ activity = RegisterActivity_.this;
                    int messageId;
                    if (!activity.phoneValid) {
                        messageId = R.string.hint_username_ok;
                    } else if (!RPTrack.L()) {
                        messageId = R.string.tip_network_error;
                    } else {
                        // the tag marks a running countdown
                        if (activity.smsCallView.getTag() == null) {
                            activity.smsCallView.setBackgroundResource(R.drawable.sms_call_bg_submit_lock);
                            activity.smsCallView.setTag(Boolean.TRUE);
                            // The tag and the locked background are set before the code is sent,
                            // so a repeated tap is blocked at once.
                            activity.timer = new RegisterSmsTimer(activity, 60000L, 1000L).start();
                            activity.sendSmsCode(activity.phoneInput.getText().toString().trim());
                            return;
                        }
                        messageId = R.string.loading;
                    }
                    activity.showToastForKeyBord(messageId);
                }
            });
        }
        g_2 statusBar = g_2.n(this);
        statusBar.d(true);
        statusBar.k(R.color.white);
        statusBar.l(true, 0.2F);
        statusBar.f();
        // The button starts with the locked background whatever the checkbox state is, until the
        // checkbox is clicked.
        registerButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
        titleView.setText("\u6ce8\u518c");
        // underline the protocol links
        termsView.getPaint().setFlags(8);
        privacyView.getPaint().setFlags(8);
        phoneInput.addTextChangedListener(new RegisterActivity.PhoneWatcher(this));
        codeInput.addTextChangedListener(new RegisterActivity.CodeWatcher(this));
        Boolean showTitle = Boolean.FALSE;
        // Both keyboards are created with the same arguments apart from the field and the
        // listener. They must be assigned here, because the register handler reads them.
        passwordKeyboard = setupUnionKeyboard(this, passwordInput, showTitle, 18,
                new RegisterActivity.PasswordKeyboardListener(this));
        confirmKeyboard = setupUnionKeyboard(this, confirmInput, showTitle, 18,
                new RegisterActivity.ConfirmKeyboardListener(this));
    }

    @Override
    public void showResponseError(final ApiResponse data) {
        // The wait dialog is hidden before the error is shown, so a failed request does not leave
        // it open.
        i.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                RegisterActivity_ activity = RegisterActivity_.this;
                activity.hideWaitDialog();
                activity.showHttpErr(activity, data.getCode(), data.getMessage());
            }
        }, 0L);
    }

    @Override
    public void showErrorMessage(final String code, final String message) {
        i.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                RegisterActivity_ activity = RegisterActivity_.this;
                activity.hideWaitDialog();
                activity.showHttpErr(activity, code, message);
            }
        }, 0L);
    }

    @Override
    public void onRegisterSuccess() {
        // The base success handling runs inside a Runnable passed to i.a.a.b_2.a, not directly on
        // the calling thread.
        i.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                RegisterActivity_.super.onRegisterSuccess();
            }
        }, 0L);
    }

    @Override
    public void register(final String phone, final String smsCode, final String password, final String re) {
        // super.register runs inside the task's a(). Any Throwable is passed to the thread's
        // default uncaught exception handler instead of being dropped.
        i.a.a.a_2.a(new i.a.a.a_2.b_2("", 0L, "") {
            @Override
            public void a() {
                try {
                    RegisterActivity_.super.register(phone, smsCode, password, re);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onSendCodeError(final ApiResponse data) {
        i.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                RegisterActivity_.super.onSendCodeError(data);
            }
        }, 0L);
    }

    public void sendSmsCode(final String phone) {
        i.a.a.a_2.a(new i.a.a.a_2.b_2("", 0L, "") {
            @Override
            public void a() {
                try {
                    // The result of RPTrack.j0 is always passed to onSendCodeError, which in turn
                    // defers the base handler through i.a.a.b_2.a.
                    RegisterActivity_.this.onSendCodeError(RPTrack.j0(phone, "01"));
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
