/*
 * Runs the trade-password reset screen on top of ResetTradePwdActivity. onCreate registers this
 * activity with an OnViewChangedNotifier, so the following setContentView call binds every view
 * field and attaches the click handlers in onViewChanged. The SMS button starts a 60-second
 * countdown and requests a code for the signed-in user's mobile number off the main thread. The
 * confirm button checks the card number, the SMS code and both six-digit passwords before
 * submitReset runs in the background. Results come back through onSmsCodeResult, onRequestFailed
 * and onResetSuccess, each posted to the UI thread.
 */
package com.belnovan.jinhua.app.business.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.security.common.track.RPTrack;
import com.gyf.immersionbar.ImmersionBar;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.http.ResponseData;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.common.UserSession;
import app.util.text.helper.StringUtils;
import shared.app.base.core.widget.timer.SmsCountDownTimer;

import java.util.HashMap;

public final class ResetTradePwdActivity_ extends ResetTradePwdActivity implements HasViews, OnViewChangedListener {
    public static final int unusedFlag = 0;
    /**
     * Holds this activity's view listener; it only fires onViewChanged after onCreate has made it
     * the current notifier and setContentView has notified it.
     */
    public final OnViewChangedNotifier viewInjector;

    public ResetTradePwdActivity_() {
        new HashMap();
        this.viewInjector = new OnViewChangedNotifier();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Makes viewInjector the current notifier, so the next line registers this activity on it
        // rather than on whatever notifier was active before; the previous one is put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // pwdConfirmed starts false and becomes true only on a confirm tap whose two cipher texts
        // match.
        this.pwdConfirmed = false;
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must come after the listener is registered: the overridden setContentView calls
        // notifyViewChanged, which triggers onViewChanged and fills the view fields; without this
        // call every field stays null.
        setContentView(R.layout.activity_reset_trade_pwd);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.tv_navigation_label = (TextView) viewFinder.internalFindViewById(R.id.tv_navigation_label);
        this.et_city_no = (EditText) viewFinder.internalFindViewById(R.id.et_city_no);
        this.et_sms_code = (EditText) viewFinder.internalFindViewById(R.id.et_sms_code);
        this.et_login_pwd = (EditText) viewFinder.internalFindViewById(R.id.et_login_pwd);
        this.et_login_re_pwd = (EditText) viewFinder.internalFindViewById(R.id.et_login_re_pwd);
        this.retrieve_sms_call = (TextView) viewFinder.internalFindViewById(R.id.retrieve_sms_call);
        this.bt_confirm = (Button) viewFinder.internalFindViewById(R.id.bt_confirm);
        View findViewById = viewFinder.internalFindViewById(R.id.do_back);
        if (this.et_login_pwd != null) {
            // Tapping a password field calls RPTrack.hideKeyboard on the city-number and SMS-code
            // fields; the password text itself comes from the keyboards set up at the end of this
            // method.
            this.et_login_pwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetTradePwdActivity activity = ResetTradePwdActivity_.this;
                    RPTrack.hideKeyboard(activity.et_city_no);
                    RPTrack.hideKeyboard(activity.et_sms_code);
                }
            });
        }
        if (this.et_login_re_pwd != null) {
            this.et_login_re_pwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetTradePwdActivity activity = ResetTradePwdActivity_.this;
                    RPTrack.hideKeyboard(activity.et_city_no);
                    RPTrack.hideKeyboard(activity.et_sms_code);
                }
            });
        }
        if (this.retrieve_sms_call != null) {
            this.retrieve_sms_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetTradePwdActivity_ activity_ = ResetTradePwdActivity_.this;
                    int messageId;
                    // When RPTrack.isNetworkAvailable() returns false, no code is requested and the network-error
                    // tip is shown instead.
                    if (!RPTrack.isNetworkAvailable()) {
                        messageId = R.string.tip_network_error;
                    } else {
                        // the tag marks a running countdown
                        if (activity_.retrieve_sms_call.getTag() == null) {
                            activity_.retrieve_sms_call.setBackgroundResource(R.drawable.sms_call_bg_submit_lock);
                            activity_.retrieve_sms_call.setTag(Boolean.TRUE);
                            // 60000 ms with a 1000 ms interval gives 60 ticks; the lock background
                            // and the tag are set first, so a second tap while the tag is set
                            // falls through to the loading toast below.
                            activity_.countDownTimer = new SmsCountDownTimer(activity_, 60000L, 1000L).start();
                            // The code goes to the mobile number stored for the signed-in user,
                            // not to anything typed on this screen; requestSmsCode returns at once
                            // and the answer arrives later through onSmsCodeResult.
                            activity_.requestSmsCode(UserSession.getUser().getBase().getMobileNo());
                            return;
                        }
                        messageId = R.string.loading;
                    }
                    RPTrack.showToastRes(activity_, messageId);
                }
            });
        }
        if (this.bt_confirm != null) {
            this.bt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetTradePwdActivity_ activity_ = ResetTradePwdActivity_.this;
                    boolean valid = true;
                    // Checks run in a fixed order and stop at the first failure, with one toast:
                    // card number shorter than 20 characters, then SMS code shorter than 6, then
                    // the first password, the repeat, and equality. Example: a 20-character card
                    // number, a 6-digit code and two matching 6-digit passwords pass every check
                    // and leave valid true.
                    if (StringUtils.textLength(activity_.et_city_no) < 20) {
                        RPTrack.showToast(activity_, "请输入20位市民卡号");
                        valid = false;
                    } else if (StringUtils.textLength(activity_.et_sms_code) >= 6) {
                        RPTrack.hideKeyboard(activity_.et_city_no);
                        RPTrack.hideKeyboard(activity_.et_sms_code);
                        boolean pwdValid;
                        if (activity_.pwdKeyboard.getInputText().length() < 6) {
                            RPTrack.showToast(activity_, "请输入6位交易密码");
                            activity_.pwdConfirmed = false;
                            pwdValid = false;
                        } else if (activity_.rePwdKeyboard.getInputText().length() < 6) {
                            RPTrack.showToast(activity_, "请再次输入6位交易密码");
                            activity_.pwdConfirmed = false;
                            pwdValid = false;
                        } else if (activity_.pwdKeyboard.getCipherText().equals(activity_.rePwdKeyboard.getCipherText())) {
                            activity_.pwdConfirmed = true;
                            pwdValid = true;
                        } else {
                            RPTrack.showToast(activity_, "两次密码输入不一致");
                            activity_.pwdConfirmed = false;
                            pwdValid = false;
                        }
                        // A password failure has already shown its own toast, so only the overall
                        // flag is cleared here.
                        if (!pwdValid) {
                            valid = false;
                        }
                    } else {
                        RPTrack.showToast(activity_, "请输入6位验证码");
                        valid = false;
                    }
                    if (valid) {
                        // Submission happens only after all fields pass and RPTrack.isNetworkAvailable() returns
                        // true. The wait dialog opened here is closed by onRequestFailed or
                        // onResetSuccess.
                        if (!RPTrack.isNetworkAvailable()) {
                            RPTrack.showToastRes(activity_, R.string.tip_network_error);
                        } else {
                            activity_.startLoading("正在提交");
                            activity_.submitReset();
                        }
                    }
                }
            });
        }
        if (findViewById != null) {
            findViewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetTradePwdActivity_.this.finish();
                }
            });
        }
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        this.tv_navigation_label.setText("重置交易密码");
        updateConfirmState();
        this.retrieve_sms_call.setBackgroundResource(R.drawable.sms_call_bg_submit);
        this.et_city_no.addTextChangedListener(new CityNoWatcher(this));
        this.et_sms_code.addTextChangedListener(new SmsCodeWatcher(this));
        // Both password fields get a keyboard limited to 6 characters; the returned objects are
        // what the confirm handler reads with getInputText and getCipherText, so they must be
        // assigned before any confirm tap.
        this.pwdKeyboard = setupUnionKeyboard(this, this.et_login_pwd, Boolean.TRUE, 6, new PwdKeyboardListener(this));
        this.rePwdKeyboard = setupUnionKeyboard(this, this.et_login_re_pwd, Boolean.TRUE, 6, new RePwdKeyboardListener(this));
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        // Lets the notifier look views up through this activity; the result is typed as whatever
        // View subclass the caller casts to.
        return findViewById(i);
    }

    @Override
    public void setContentView(int i) {
        // Each setContentView overload notifies viewInjector after the base call, so onViewChanged
        // rebinds the fields to the new layout whichever overload is used.
        super.setContentView(i);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onRequestFailed(final ResponseData apiResponse) {
        // Posts to the UI thread with zero delay, so the background submit can report here; the
        // toast shows the message text carried by apiResponse.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BaseActivity activity = ResetTradePwdActivity_.this;
                activity.dismissLoading();
                RPTrack.showToast(activity, apiResponse.getMessage());
            }
        }, 0L);
    }

    @Override
    public void submitReset() {
        // Runs the parent's submitReset on BackgroundExecutor's thread, keeping the request off
        // the UI thread; anything it throws is handed to the default uncaught-exception handler
        // instead of being dropped.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ResetTradePwdActivity_.super.submitReset();
                } catch (Throwable th) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
                }
            }
        });
    }

    @Override
    public void onSmsCodeResult(final ResponseData apiResponse) {
        // Moves the parent's handling of the SMS-code response onto the UI thread, because
        // requestSmsCode calls this from its background task.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ResetTradePwdActivity_.super.onSmsCodeResult(apiResponse);
            }
        }, 0L);
    }

    @Override
    public void onResetSuccess() {
        // Dismisses the loading dialog, shows the success message and closes the screen, all on
        // the UI thread because the background submit reports here.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BaseActivity activity = ResetTradePwdActivity_.this;
                activity.dismissLoading();
                RPTrack.showMessage(activity, "重置交易密码成功", Boolean.TRUE);
                activity.finish();
            }
        }, 0L);
    }

    /**
     * Calls RPTrack.sendSmsCode with the given number on a background thread and passes the
     * response straight to onSmsCodeResult, which switches back to the UI thread; if the call
     * throws, onSmsCodeResult is skipped and the throwable goes to the default uncaught handler.
     */
    public void requestSmsCode(final String str) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ResetTradePwdActivity_.this.onSmsCodeResult(RPTrack.sendSmsCode(str, "07"));
                } catch (Throwable th) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
                }
            }
        });
    }
}
