/*
 * Extends IdCardAuthActivity to bind its layout views, attach click and text listeners, and move
 * chosen superclass methods onto the right thread. onCreate reads the cached name and ID number
 * from the AUTH_INFO_CACHE preference, then setContentView makes injector call onViewChanged,
 * which finds the views, fills the fields from that cache and wires the handlers. Pressing confirm
 * checks the name and the ID length, then shows a wait dialog and calls startFaceRecognition.
 * Token, reset, load and face-recognition methods run the superclass body through
 * BackgroundExecutor, while error, loading, progress and native-verify calls are posted to the UI
 * thread.
 */
package com.belnovan.jinhua.app.business.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.alibaba.security.realidentity.RPVerify;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.base.BaseActivity;

import common.app.core.base.util.PreferenceStore;
import common.text.input.util.StringUtils;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThread;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class IdCardAuthActivity_ extends IdCardAuthActivity implements
        HasViews, OnViewChangedListener {

    /**
     * Listener registry for this activity: onCreate makes it the current notifier so the
     * registration below lands in it, and every setContentView override fires it.
     */
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public IdCardAuthActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // make this activity's notifier current while the superclass is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.currentNotifier;
        // Registration goes to whichever notifier is current, so this swap must come first or
        // onViewChanged would never be called for this activity.
        OnViewChangedNotifier.currentNotifier = this.injector;
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        String authInfo = PreferenceStore.getInstance().preferences.getString("AUTH_INFO_CACHE", "");
        // Must be set before setContentView, because onViewChanged reads cachedAuthInfo to prefill
        // the fields; an empty or missing cache gives an empty object, so every lookup later
        // returns null.
        cachedAuthInfo = TextUtils.isEmpty(authInfo)? new JSONObject() : JSON.parseObject(authInfo);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored before the layout is set; injector already holds this
        // listener, so the notifyViewChanged call inside setContentView still reaches
        // onViewChanged.
        OnViewChangedNotifier.currentNotifier = previousNotifier;
        setContentView(R.layout.activity_idcard_auth);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.tvNavigationLabel = (TextView) hasViews.internalFindViewById(R.id.tv_navigation_label);
        this.etName = (EditText) hasViews.internalFindViewById(R.id.et_name);
        this.etIdNo = (EditText) hasViews.internalFindViewById(R.id.et_id_no);
        this.btConfirm = (Button) hasViews.internalFindViewById(R.id.bt_confirm);
        View do_back = hasViews.internalFindViewById(R.id.do_back);
        if (this.btConfirm != null) {
            this.btConfirm.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IdCardAuthActivity_ activity = IdCardAuthActivity_.this;
                    RPTrack.M(activity.getCurrentFocus());
                    boolean valid = false;
                    // Only the first failing check sends a message: with the name filled and a
                    // 17-character ID the second branch fails and "请输入您的身份证号" is passed; 18 or
                    // more characters make the input valid.
                    if (StringUtils.textLength(activity.etName) == 0) {
                        RPTrack.m0(activity, "请输入您的姓名");
                    } else if (StringUtils.textLength(activity.etIdNo) >= 18) {
                        valid = true;
                    } else {
                        RPTrack.m0(activity, "请输入您的身份证号");
                    }
                    if (valid) {
                        // Face recognition starts only when RPTrack.L() returns true; otherwise
                        // the network-error tip is shown and no wait dialog appears.
                        if (!RPTrack.L()) {
                            activity.showToastForKeyBord(R.string.tip_network_error);
                        } else {
                            activity.showWaitDialog(activity, "正在唤起人脸识别，请等待", Boolean.FALSE);
                            // This call lands in the override below, so the superclass body runs
                            // on a background thread while the wait dialog stays up.
                            activity.startFaceRecognition();
                        }
                    }
                }
            });
        }
        if (do_back != null) {
            do_back.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IdCardAuthActivity_.this.finish();
                }
            });
        }
        d.h.a.g_2 statusBar = d.h.a.g_2.n(this);
        statusBar.d(true);
        statusBar.k(R.color.white);
        statusBar.l(true, 0.2f);
        statusBar.f();
        tvNavigationLabel.setText("实名认证");
        // A missing key gives empty text with the caret at 0; a cached value of 5 characters puts
        // the caret at 5, after the text.
        etName.setText(cachedAuthInfo.getString("name")!=null? cachedAuthInfo.getString("name"):"");
        etName.setSelection(cachedAuthInfo.getString("name")!=null? cachedAuthInfo.getString("name").length():0);
        etIdNo.setText(cachedAuthInfo.getString("idno")!=null? cachedAuthInfo.getString("idno"):"");
        etIdNo.setSelection(cachedAuthInfo.getString("idno")!=null? cachedAuthInfo.getString("idno").length():0);
        // The button state is set once here by hand, because the watchers are added only
        // afterwards and so the setText calls above do not fire them.
        updateConfirmButton();
        etName.addTextChangedListener(new NameTextWatcher(this));
        etIdNo.addTextChangedListener(new IdNoTextWatcher(this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change makes the notifier run onViewChanged again, which looks up all views
        // and attaches fresh listeners.
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends android.view.View> T internalFindViewById(int id) {
        // The unchecked cast makes a mismatched view type fail with ClassCastException where the
        // result is assigned, not here.
        return (T) findViewById(id);
    }

    @Override
    public void onApiError(final ApiResponse apiResponse) {
        // Posted with no delay to the UI thread, so the wait dialog is hidden before the HTTP
        // error with the response code and message is shown.
        UiThread.runOnUiThread("",
                new Runnable() {
                    @Override
                    public void run() {
                        BaseActivity activity = IdCardAuthActivity_.this;
                        activity.hideWaitDialog();
                        activity.showHttpErr(activity, apiResponse.getCode(), apiResponse.getMessage());
                    }
                }, 0);
    }

    @Override
    public void handleToken(final String token) {
        // The task has an empty id and serial and no delay, so the superclass handleToken runs on
        // an executor thread with token captured as a final copy.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try  {
                    IdCardAuthActivity_.super.handleToken(token);
                } catch (Throwable e) {
                    // Any failure is passed to the process-wide default uncaught-exception handler
                    // with the executor thread, rather than escaping the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onVerifyReset() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try  {
                    IdCardAuthActivity_.super.onVerifyReset();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onLoadStarted() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try  {
                    IdCardAuthActivity_.super.onLoadStarted();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void startFaceRecognition() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try  {
                    IdCardAuthActivity_.super.startFaceRecognition();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void dismissVerify() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try  {
                    IdCardAuthActivity_.super.dismissVerify();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        UiThread.runOnUiThread("",
                new Runnable() {
                    @Override
                    public void run() {
                        IdCardAuthActivity_.super.hideLoading();
                    }
                }, 0);
    }

    @Override
    public void startNativeVerify() {
        UiThread.runOnUiThread("",
                new Runnable() {
                    @Override
                    public void run() {
                        IdCardAuthActivity activity = IdCardAuthActivity_.this;
                        // verifyToken is read when the runnable runs on the UI thread, not when
                        // startNativeVerify is called, so a token set in between is used.
                        RPVerify.startByNative(activity, activity.verifyToken, new NativeVerifyListener(activity));
                    }
                }, 0);
    }

    @Override
    public void startNativeVerifyRetry() {
        UiThread.runOnUiThread("",
                new Runnable() {
                    @Override
                    public void run() {
                        IdCardAuthActivity activity = IdCardAuthActivity_.this;
                        // Same start as startNativeVerify but with NativeVerifyRetryListener as
                        // the callback for the retry path.
                        RPVerify.startByNative(activity, activity.verifyToken, new NativeVerifyRetryListener(activity));
                    }
                }, 0);
    }

    @Override
    public void updateProgress(final int progress) {
        UiThread.runOnUiThread("",
                new Runnable() {
                    @Override
                    public void run() {
                        // progress is final so the runnable can carry it; the superclass update
                        // always runs on the UI thread whatever thread calls this.
                        IdCardAuthActivity_.super.updateProgress(progress);
                    }
                }, 0);
    }

}
