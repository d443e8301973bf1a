/*
 * Adds view binding and thread switching to the citizen card verification screen. onCreate loads a
 * cached name and ID number from preferences into authJson before super.onCreate, then sets the
 * layout. Setting the layout triggers onViewChanged, which binds the fields, prefills them from
 * authJson, attaches the text watchers and the six-digit password keyboard, and calls
 * onViewsReady. Confirm validates the input, checks the network, shows a wait dialog and calls
 * startFaceVerifyAsync. The Async overrides send the base calls either to the UI thread or to a
 * BackgroundExecutor thread, and runNativeFaceVerify starts native face verification with
 * verifyToken on the UI thread.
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
import com.alibaba.security.common.track.RPTrack;
import com.alibaba.security.realidentity.RPVerify;
import com.melvitix.jhsmk.R;
import com.gyf.immersionbar.ImmersionBar;
import com.melvitix.jhsmk.api.http.ResponseData;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

import app.common.SpUtils;

public final class CitizenCardAuthActivity_ extends CitizenCardAuthActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier injectorHelper = new OnViewChangedNotifier();
    private final HashMap<String, Object> injectedFields = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(this.injectorHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // An empty or absent cache gives an empty JSONObject rather than null, so the later
        // getString calls for name and idno return null and the fields start blank.
        String json = SpUtils.getDefault().getString("AUTH_INFO_CACHE", "");
        this.authJson = TextUtils.isEmpty(json) ? new com.alibaba.fastjson.JSONObject() : JSON.parseObject(json);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);

        this.setContentView(R.layout.activity_citizen_card_auth);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injectorHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injectorHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injectorHelper.notifyViewChanged(this);
    }

    public static final int defaultCode = 0;

    @Override
    public void showErrorCodeAsync(final int code) {
        // Posts the base call to the main thread with no delay, so callers on background threads
        // can use it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CitizenCardAuthActivity_.super.showErrorCodeAsync(code);
            }
        }, 0L);
    }

    @Override
    public void hideWaitDialogAsync() {
        // Hiding the wait dialog is posted to the main thread the same way.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CitizenCardAuthActivity_.super.hideWaitDialogAsync();
            }
        }, 0L);
    }

    @Override
    public void showMessageAsync(final String message) {
        // Runs the base method on a BackgroundExecutor thread. Any throwable is passed to the
        // default uncaught exception handler instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CitizenCardAuthActivity_.super.showMessageAsync(message);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    @Override
    public void startFaceVerifyAsync() {
        // The confirm click returns at once while the base verification step runs off the UI
        // thread; failures go to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CitizenCardAuthActivity_.super.startFaceVerifyAsync();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    @Override
    public void prepareVerifyAsync() {
        // Preparation also runs on a background thread with the same exception forwarding.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CitizenCardAuthActivity_.super.prepareVerifyAsync();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    @Override
    public void showHttpErrorOnUi(final ResponseData apiResponse) {
        // On the UI thread, this dismisses the loading dialog opened at confirm and then shows the
        // response message as a toast.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CitizenCardAuthActivity_ activity = CitizenCardAuthActivity_.this;
                activity.dismissLoading();
                RPTrack.showToast(activity, apiResponse.getMessage());
            }
        }, 0L);
    }

    @Override
    public void runNativeFaceVerify() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CitizenCardAuthActivity activity = CitizenCardAuthActivity_.this;
                // verifyToken is read when the posted task runs, not when it is posted.
                // VerifyEventListener receives the verification events for this activity.
                RPVerify.startByNative(activity, activity.verifyToken, new CitizenCardAuthActivity.VerifyEventListener(activity));
            }
        }, 0L);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleLabel = (TextView)hasViews.internalFindViewById(R.id.tv_navigation_label);
        this.nameEdit = (EditText)hasViews.internalFindViewById(R.id.et_name);
        this.idNoEdit = (EditText)hasViews.internalFindViewById(R.id.et_id_no);
        this.passwordEdit = (EditText)hasViews.internalFindViewById(R.id.et_service_password);
        this.confirmButton = (Button)hasViews.internalFindViewById(R.id.bt_confirm);
        View view = hasViews.internalFindViewById(R.id.do_back);
        // Tapping the password field calls RPTrack.hideKeyboard on the name and ID fields; the
        // password itself is entered through the keyboard set up at the end of onViewChanged.
        if (this.passwordEdit != null) {
            this.passwordEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CitizenCardAuthActivity activity = CitizenCardAuthActivity_.this;
                    RPTrack.hideKeyboard(activity.nameEdit);
                    RPTrack.hideKeyboard(activity.idNoEdit);
                }
            });
        }

        if (this.confirmButton != null) {
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CitizenCardAuthActivity_ activity = CitizenCardAuthActivity_.this;
                    RPTrack.hideKeyboard(activity.getCurrentFocus());
                    // 校验姓名、身份证号和6位服务密码
                    boolean valid = false;
                    // The checks run in order and stop at the first failure: an empty trimmed
                    // name, then a trimmed ID under 18 characters, then keyboard input shorter
                    // than 6. For example, a 17-digit ID shows only the ID toast, and a valid ID
                    // with input "12345" shows the password toast.
                    if (activity.nameEdit.getText().toString().trim().length() == 0) {
                        RPTrack.showToast(activity, "请输入您的姓名");
                    } else if (activity.idNoEdit.getText().toString().trim().length() < 18) {
                        RPTrack.showToast(activity, "请输入您的身份证号");
                    } else if (activity.keyboard.getInputText().length() >= 6) {
                        valid = true;
                    } else {
                        RPTrack.showToast(activity, "请输入6位服务密码");
                    }
                    if (valid) {
                        // The wait dialog and verification start only when RPTrack.isNetworkAvailable() returns
                        // true. Otherwise only the network error toast is shown.
                        if (!RPTrack.isNetworkAvailable()) {
                            RPTrack.showToastRes(activity, R.string.tip_network_error);
                        } else {
                            // The loading dialog opens before the background call;
                            // showHttpErrorOnUi dismisses it when an error response comes back.
                            activity.startLoading("正在唤起人脸识别，请等待", false);
                            activity.startFaceVerifyAsync();
                        }
                    }
                }
            });
        }

        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CitizenCardAuthActivity_.this.finish();
                }
            });
        }

        // These bar settings are applied after the layout exists, just before the fields are
        // filled.
        ImmersionBar immersionBar1 = ImmersionBar.with(this);
        immersionBar1.fitsSystemWindows(true);
        immersionBar1.statusBarColor(R.color.white);
        immersionBar1.statusBarDarkFont(true, 0.2f);
        immersionBar1.init();
        this.titleLabel.setText("社保卡认证");
        // A missing cached name gives empty text with the cursor at 0. Otherwise the cursor goes
        // to the end, so a cached 18-character ID number puts the cursor at 18.
        this.nameEdit.setText(this.authJson.getString("name") != null ? this.authJson.getString("name") : "");
        this.nameEdit.setSelection(this.authJson.getString("name") != null ? this.authJson.getString("name").length() : 0);
        this.idNoEdit.setText(this.authJson.getString("idno") != null ? this.authJson.getString("idno") : "");
        this.idNoEdit.setSelection(this.authJson.getString("idno") != null ? this.authJson.getString("idno").length() : 0);
        // The watchers are added after the prefill, so setting the cached text does not fire them.
        this.nameEdit.addTextChangedListener(new CitizenCardAuthActivity.NameTextWatcher(this));
        this.idNoEdit.addTextChangedListener(new CitizenCardAuthActivity.IdNoTextWatcher(this));
        // Binds passwordEdit to a keyboard limited to 6 characters with a callback; confirm reads
        // the entered password from the returned keyboard.
        this.keyboard = this.setupUnionKeyboard(this, this.passwordEdit, Boolean.TRUE, 6, new CitizenCardAuthActivity.KeyboardCallback(this));
        // onViewsReady runs last, after all fields, watchers and the keyboard are set.
        this.onViewsReady();
    }
}
