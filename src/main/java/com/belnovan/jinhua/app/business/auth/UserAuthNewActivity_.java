/*
 * Extends UserAuthNewActivity to bind its layout, offer a picker of certificate types, check the
 * form and move chosen superclass methods onto the right thread. onCreate loads the certificate
 * types from the cert_type.json asset and the cached name and number from the AUTH_INFO_CACHE
 * preference, then setContentView makes injector call onViewChanged to find views, prefill fields
 * and attach handlers. Confirm requires a name, a certificate type and a non-empty number before
 * the wait dialog is shown and startFaceRecognition runs on a background thread. startNativeVerify
 * hides that wait dialog on the UI thread and then starts native verification with verifyToken.
 */
package com.belnovan.jinhua.app.business.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.alibaba.security.realidentity.RPVerify;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.bean.CertType;

import common.app.core.base.auth.listener.CertTypeSelectListener;
import common.app.core.base.ui.widget.dialog.ListPickerDialog;
import common.app.core.base.util.ActivityHolder;
import common.app.core.base.util.AssetUtils;
import common.app.core.base.util.PreferenceStore;
import common.text.input.util.StringUtils;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThread;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;
import java.util.HashMap;

public final class UserAuthNewActivity_ extends UserAuthNewActivity implements
        HasViews, OnViewChangedListener {

    /**
     * Listener registry for this activity: onCreate makes it the current notifier so registration
     * lands in it, and each setContentView override fires it.
     */
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public UserAuthNewActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // make this activity's notifier current while the superclass is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.currentNotifier;
        // The swap must precede registration, because registerOnViewChangedListener adds this to
        // whichever notifier is current.
        OnViewChangedNotifier.currentNotifier = this.injector;
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        try {
            // If reading or parsing the asset throws, the exception message is passed to
            // RPTrack.m0 and onCreate carries on, leaving certTypes unchanged.
            certTypes = JSON.parseArray(AssetUtils.readAsset(UserAuthNewActivity_.this, "cert_type.json"), CertType.class);
        } catch (Exception e) {
            RPTrack.m0(UserAuthNewActivity_.this, e.getMessage());
        }

        String authInfo = PreferenceStore.getInstance().preferences.getString("AUTH_INFO_CACHE", "");
        // Read before setContentView because onViewChanged prefills the name and number from it;
        // an empty cache yields an empty object whose lookups return null.
        cachedAuthInfo =  TextUtils.isEmpty(authInfo)? new JSONObject() : JSON.parseObject(authInfo);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.currentNotifier = previousNotifier;
        setContentView(R.layout.activity_user_auth_new);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.tvNavigationLabel = (TextView) hasViews.internalFindViewById(R.id.tv_navigation_label);
        this.etName = (EditText) hasViews.internalFindViewById(R.id.et_name);
        this.tvCertType = (TextView) hasViews.internalFindViewById(R.id.tv_certType);
        this.etIdNo = (EditText) hasViews.internalFindViewById(R.id.et_id_no);
        this.btConfirm = (Button) hasViews.internalFindViewById(R.id.bt_confirm);
        View linear_certType_choose = hasViews.internalFindViewById(R.id.linear_certType_choose);
        View do_back = hasViews.internalFindViewById(R.id.do_back);
        if (linear_certType_choose != null) {
            linear_certType_choose.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserAuthNewActivity activity = UserAuthNewActivity_.this;
                    ArrayList<String> certTypeNames = new ArrayList<>();
                    // Names are added in certTypes order, so picker positions line up with
                    // certTypes entries one for one.
                    for (CertType certType : activity.certTypes) {
                        certTypeNames.add(certType.getCertTypeName());
                    }
                    ListPickerDialog dialog = new ListPickerDialog(certTypeNames);
                    // The dialog is shown on the fragment manager of the activity ActivityHolder
                    // reports as current, which must be an AppCompatActivity or the cast throws
                    // ClassCastException.
                    dialog.showDialog(((AppCompatActivity) ActivityHolder.INSTANCE.getCurrentActivity()).getSupportFragmentManager(), "dialog_tip");
                    dialog.selectListener = new CertTypeSelectListener(activity);
                }
            });
        }
        if (this.btConfirm != null) {
            this.btConfirm.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserAuthNewActivity_ activity = UserAuthNewActivity_.this;
                    RPTrack.M(activity.getCurrentFocus());
                    boolean valid = false;
                    if (StringUtils.textLength(activity.etName) == 0) {
                        RPTrack.m0(activity, "请输入您的姓名");
                    } else if (AssetUtils.isEmpty(activity.certType)) {
                        RPTrack.m0(activity, "请选择证件类型");
                    } else if (StringUtils.textLength(activity.etIdNo) != 0) {
                        valid = true;
                    } else {
                        RPTrack.m0(activity, "请输入您的证件号码");
                    }
                    if (valid) {
                        // The wait dialog and face recognition start only when RPTrack.L() returns
                        // true; otherwise the network-error tip is shown.
                        if (!RPTrack.L()) {
                            activity.showToastForKeyBord(R.string.tip_network_error);
                        } else {
                            activity.showWaitDialog(activity, "正在唤起人脸识别，请等待", Boolean.FALSE);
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
                    UserAuthNewActivity_.this.finish();
                }
            });
        }
        d.h.a.g_2 statusBar = d.h.a.g_2.n(this);
        statusBar.d(true);
        statusBar.k(R.color.white);
        statusBar.l(true, 0.2f);
        statusBar.f();
        tvNavigationLabel.setText("实名认证");
        etName.setText(cachedAuthInfo.getString("name")!=null? cachedAuthInfo.getString("name"):"");
        // A missing key leaves empty text with the caret at 0; a cached value of 6 characters puts
        // the caret at 6, after the text.
        etName.setSelection(cachedAuthInfo.getString("name")!=null? cachedAuthInfo.getString("name").length():0);
        etIdNo.setText(cachedAuthInfo.getString("idno")!=null? cachedAuthInfo.getString("idno"):"");
        etIdNo.setSelection(cachedAuthInfo.getString("idno")!=null? cachedAuthInfo.getString("idno").length():0);
        // Run once by hand because the watchers are attached only below, so the prefilling setText
        // calls above do not reach them.
        refreshConfirmButton();
        etName.addTextChangedListener(new NameTextWatcher(this));
        etIdNo.addTextChangedListener(new IdNoTextWatcher(this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change reruns onViewChanged, which finds the views again and attaches new
        // listeners.
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast defers a wrong view type to a ClassCastException at the caller's
        // assignment.
        return (T) findViewById(id);
    }

    @Override
    public void onApiError(final ApiResponse apiResponse) {
        // Posted to the UI thread with no delay, so the wait dialog is hidden before the HTTP
        // error code and message are shown.
        UiThread.runOnUiThread("",
                new Runnable() {
                    @Override
                    public void run() {
                        BaseActivity activity = UserAuthNewActivity_.this;
                        activity.hideWaitDialog();
                        activity.showHttpErr(activity, apiResponse.getCode(), apiResponse.getMessage());
                    }
                }, 0);
    }

    @Override
    public void onLoadFailed() {
        // Runs the superclass onLoadFailed on an executor thread; a task with an empty id and
        // serial and no delay runs with no ordering against other tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try  {
                    UserAuthNewActivity_.super.onLoadFailed();
                } catch (Throwable e) {
                    // Any Throwable is handed to the default uncaught-exception handler together
                    // with the executor thread instead of escaping the task.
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
                    UserAuthNewActivity_.super.startFaceRecognition();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void dismissWaitDialog() {
        UiThread.runOnUiThread("",
                new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is always dismissed on the UI thread, whichever thread calls
                        // this method.
                        UserAuthNewActivity_.super.dismissWaitDialog();
                    }
                }, 0);
    }

    @Override
    public void startNativeVerify() {
        UiThread.runOnUiThread("",
                new Runnable() {
                    @Override
                    public void run() {
                        UserAuthNewActivity_ activity = UserAuthNewActivity_.this;
                        // The wait dialog shown by the confirm click is hidden first, then
                        // verification starts with the verifyToken value read at run time.
                        activity.hideWaitDialog();
                        RPVerify.startByNative(activity, activity.verifyToken, new NativeVerifyListener(activity));
                    }
                }, 0);
    }

    @Override
    public void updateProgress(final int progress) {
        UiThread.runOnUiThread("",
                new Runnable() {
                    @Override
                    public void run() {
                        // progress is final so the runnable carries it to the UI thread, where the
                        // superclass update runs.
                        UserAuthNewActivity_.super.updateProgress(progress);
                    }
                }, 0);
    }

}
