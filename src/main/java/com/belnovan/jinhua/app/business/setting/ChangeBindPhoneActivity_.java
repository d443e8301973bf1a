/*
 * Runs a screen where the user enters a new phone number, requests an SMS code and confirms the
 * change. onCreate clears phoneValid and sets the layout, which fires onViewChanged to bind views,
 * attach the resend, confirm and back handlers, set the title and add two text watchers. Request
 * methods (submitChange, submitPhone, requestSmsCode) do their work on a background thread, and
 * the response methods (handleSmsCodeResponse, handleSubmitResponse, onChangeSuccess, showMessage,
 * showResponseError) post to the UI thread. requestSmsCode joins the two sides by passing the
 * result of RPTrack.j0 to handleSmsCodeResponse.
 */
package com.belnovan.jinhua.app.business.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.base.BaseActivity;

import d.b.a.a.StringUtils;
import d.e.a.a.e.l.SmsCountDownTimer;
import d.h.a.ImmersionBar;

import i.a.a.BackgroundExecutor;
import i.a.a.UiThread;
import i.a.a.d.HasViews;
import i.a.a.d.OnViewChangedListener;
import i.a.a.d.OnViewChangedNotifier;

import java.util.HashMap;

public final class ChangeBindPhoneActivity_ extends ChangeBindPhoneActivity
    implements HasViews, OnViewChangedListener
{

    public static final int RESERVED;

    /**
     * Holds the listener registered in onCreate; each setContentView overload notifies it once the
     * layout is in place.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static
    {
        RESERVED = 0;
    }

    public ChangeBindPhoneActivity_()
    {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // phoneValid starts false, so the resend button answers only with hint_username_ok until
        // something sets it to true.
        phoneValid = false;
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so views and handlers exist only after this
        // call.
        setContentView(R.layout.activity_change_bind_phone);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        tvNavigationLabel = (TextView) hasViews.internalFindViewById(R.id.tv_navigation_label);
        etTel = (EditText) hasViews.internalFindViewById(R.id.et_tel);
        etSmsCode = (EditText) hasViews.internalFindViewById(R.id.et_sms_code);
        tvRetrieveSms = (TextView) hasViews.internalFindViewById(R.id.retrieve_sms_call);
        btConfirm = (Button) hasViews.internalFindViewById(R.id.bt_confirm);
        View doBack = hasViews.internalFindViewById(R.id.do_back);
        TextView retrieveSms = tvRetrieveSms;
        if (retrieveSms != null)
        {
            retrieveSms.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    ChangeBindPhoneActivity_ activity_ = ChangeBindPhoneActivity_.this;
                    int messageId;
                    // The checks run in order, and the first one to fail picks the message passed
                    // to showToastForKeyBord: an invalid phone gives hint_username_ok, a false
                    // result from RPTrack.L() gives tip_network_error, and a countdown already
                    // running gives loading.
                    if (!activity_.phoneValid)
                    {
                        messageId = R.string.hint_username_ok;
                    } else if (!RPTrack.L())
                    {
                        messageId = R.string.tip_network_error;
                    } else
                    {
                        // The tag marks a running resend countdown
                        if (activity_.tvRetrieveSms.getTag() == null)
                        {
                            // The first tap that passes the checks locks the button's background,
                            // sets the tag, starts the countdown and requests a code for the
                            // trimmed number; the early return skips the toast. A later tap while
                            // the tag is still set only produces the loading message, so no second
                            // request is sent.
                            activity_.tvRetrieveSms.setBackgroundResource(R.drawable.sms_call_bg_submit_lock);
                            activity_.tvRetrieveSms.setTag(Boolean.TRUE);
                            activity_.countDownTimer = new SmsCountDownTimer(activity_, 60000L, 1000L).start();
                            activity_.requestSmsCode(activity_.etTel.getText().toString().trim());
                            return;
                        }
                        messageId = R.string.loading;
                    }
                    activity_.showToastForKeyBord(messageId);
                }
            });
        }
        Button confirm = btConfirm;
        if (confirm != null)
        {
            confirm.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    ChangeBindPhoneActivity_ activity_ = ChangeBindPhoneActivity_.this;
                    // Worked cases: an 11-character number with a 4-character code gets
                    // hint_smscode_ok; a 10-character number gets hint_username_ok whatever the
                    // code; 11 characters with a code of 6 or more passes. These length rules do
                    // not consult phoneValid.
                    int telLength = StringUtils.textLength(activity_.etTel);
                    int inputValid = 0;
                    int hintId;
                    if (telLength < 11)
                    {
                        hintId = R.string.hint_username_ok;
                        RPTrack.m0(activity_, activity_.getString(hintId));
                    } else if (StringUtils.textLength(activity_.etSmsCode) >= 6)
                    {
                        inputValid = 1;
                    } else
                    {
                        hintId = R.string.hint_smscode_ok;
                        RPTrack.m0(activity_, activity_.getString(hintId));
                    }
                    // Only valid input gets here; a false result from RPTrack.L() stops with
                    // tip_network_error, otherwise the wait dialog opens and submitChange moves
                    // the request to a background thread.
                    if (inputValid != 0)
                    {
                        if (!RPTrack.L())
                        {
                            activity_.showToastForKeyBord(R.string.tip_network_error);
                        } else
                        {
                            activity_.showWaitDialog("\u6b63\u5728\u63d0\u4ea4");
                            activity_.submitChange();
                        }
                    }
                }
            });
        }
        if (doBack != null)
        {
            doBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    ChangeBindPhoneActivity_.this.finish();
                }
            });
        }
        ImmersionBar immersionBar = ImmersionBar.n(this);
        immersionBar.d(true);
        immersionBar.k(R.color.white);
        immersionBar.l(true, 0.2F);
        immersionBar.f();
        // tvNavigationLabel, etTel and etSmsCode are used here without null checks, so the layout
        // must define all three ids.
        tvNavigationLabel.setText("\u66f4\u6539\u7ed1\u5b9a\u624b\u673a\u53f7\u7801");
        setupViews();
        etTel.addTextChangedListener(new ChangeBindPhoneActivity.PhoneTextWatcher(this));
        etSmsCode.addTextChangedListener(new ChangeBindPhoneActivity.SmsCodeTextWatcher(this));
    }

    /**
     * These static bridges let the anonymous tasks reach the superclass methods; calling the
     * overrides from inside a task would only queue another task.
     */
    public static void callSuperOnChangeSuccess(ChangeBindPhoneActivity_ activity_)
    {
        activity_.super$onChangeSuccess();
    }

    public static void callSuperHandleSubmitResponse(ChangeBindPhoneActivity_ activity_, ApiResponse response)
    {
        activity_.super$handleSubmitResponse(response);
    }

    public static void callSuperShowMessage(ChangeBindPhoneActivity_ activity_, int messageId)
    {
        activity_.super$showMessage(messageId);
    }

    public static void callSuperHandleSmsCodeResponse(ChangeBindPhoneActivity_ activity_, ApiResponse response)
    {
        activity_.super$handleSmsCodeResponse(response);
    }

    public static void callSuperSubmitChange(ChangeBindPhoneActivity_ activity_)
    {
        activity_.super$submitChange();
    }

    public static void callSuperSubmitPhone(ChangeBindPhoneActivity_ activity_, String phone)
    {
        activity_.super$submitPhone(phone);
    }

    @Override
    public void submitChange()
    {
        // Runs the superclass submit on a background thread; a Throwable goes to the thread's
        // default uncaught-exception handler instead of stopping inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    ChangeBindPhoneActivity_.callSuperSubmitChange(ChangeBindPhoneActivity_.this);
                } catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void showResponseError(ApiResponse response, boolean finish)
    {
        // Does not call super: on the UI thread it hides the wait dialog, reports the response
        // code and message through showHttpErr, and finishes only when finish is true. response
        // must be non-null because its getters are called without a check.
        UiThread.runOnUiThread("", new Runnable()
        {
            @Override
            public void run()
            {
                BaseActivity activity = ChangeBindPhoneActivity_.this;
                ApiResponse apiResponse = response;
                boolean shouldFinish = finish;
                int reserved = ChangeBindPhoneActivity_.RESERVED;
                activity.hideWaitDialog();
                activity.showHttpErr(activity, apiResponse.getCode(), apiResponse.getMessage());
                if (shouldFinish)
                {
                    activity.finish();
                }
            }
        }, 0L);
    }

    @Override
    public void submitPhone(String phone)
    {
        // Same background pattern as submitChange, carrying the phone string to the superclass
        // submitPhone.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    ChangeBindPhoneActivity_.callSuperSubmitPhone(ChangeBindPhoneActivity_.this, phone);
                } catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onChangeSuccess()
    {
        // Each UI-side override posts its superclass call with zero delay, so background code can
        // call it directly and the work still runs on the UI thread.
        UiThread.runOnUiThread("", new Runnable()
        {
            @Override
            public void run()
            {
                ChangeBindPhoneActivity_.callSuperOnChangeSuccess(ChangeBindPhoneActivity_.this);
            }
        }, 0L);
    }

    @Override
    public void handleSmsCodeResponse(ApiResponse response)
    {
        UiThread.runOnUiThread("", new Runnable()
        {
            @Override
            public void run()
            {
                ChangeBindPhoneActivity_.callSuperHandleSmsCodeResponse(ChangeBindPhoneActivity_.this, response);
            }
        }, 0L);
    }

    @Override
    public void showMessage(int messageId)
    {
        UiThread.runOnUiThread("", new Runnable()
        {
            @Override
            public void run()
            {
                ChangeBindPhoneActivity_.callSuperShowMessage(ChangeBindPhoneActivity_.this, messageId);
            }
        }, 0L);
    }

    @Override
    public void handleSubmitResponse(ApiResponse response)
    {
        UiThread.runOnUiThread("", new Runnable()
        {
            @Override
            public void run()
            {
                ChangeBindPhoneActivity_.callSuperHandleSubmitResponse(ChangeBindPhoneActivity_.this, response);
            }
        }, 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    /**
     * Not an override: a background task requests a code for the given number through RPTrack.j0
     * and passes the response to handleSmsCodeResponse, which posts it back to the UI thread.
     */
    public void requestSmsCode(String phone)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    ChangeBindPhoneActivity_ activity_ = ChangeBindPhoneActivity_.this;
                    String tel = phone;
                    int reserved = ChangeBindPhoneActivity_.RESERVED;
                    activity_.handleSmsCodeResponse(RPTrack.j0(tel, "03"));
                } catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void setContentView(int layoutResID)
    {
        // Each of the three overloads notifies after the superclass installs the layout, so
        // replacing the content view rebinds views and reruns all of onViewChanged.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void super$onChangeSuccess()
    {
        super.onChangeSuccess();
    }

    private void super$handleSubmitResponse(ApiResponse response)
    {
        super.handleSubmitResponse(response);
    }

    private void super$showMessage(int messageId)
    {
        super.showMessage(messageId);
    }

    private void super$handleSmsCodeResponse(ApiResponse response)
    {
        super.handleSmsCodeResponse(response);
    }

    private void super$submitChange()
    {
        super.submitChange();
    }

    private void super$submitPhone(String phone)
    {
        super.submitPhone(phone);
    }
}
