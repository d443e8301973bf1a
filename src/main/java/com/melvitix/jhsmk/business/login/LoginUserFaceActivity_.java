/*
 * Binds the face-sign-in screen onto LoginUserFaceActivity and starts the first step of face
 * login. The notifier set up in onCreate and the setContentView overrides call onViewChanged once
 * the layout exists, and it binds idNoField plus the back and confirm buttons. Confirm checks the
 * ID number and network, then requests a face token with a FaceCheckCallback on the shared
 * LoginViewModel. startFaceVerify is overridden so the base verification runs from a task queued
 * on the UI thread.
 */
package com.melvitix.jhsmk.business.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.face.api.ZIMFacade;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.widget.EditTextField;

import app.common.KeyboardUtil;
import app.common.ToastMessages;
import app.login.FaceCheckCallback;
import app.login.LoginViewModel;
import app.pool.AppUtils;
import app.request.state.RequestState;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

import okhttp3.Call;
import org.androidannotations.api.UiThreadExecutor;

@SuppressLint("NonConstantResourceId")
public final class LoginUserFaceActivity_
    extends LoginUserFaceActivity
    implements
        HasViews,
        OnViewChangedListener
{
    public static final int INITIAL_VALUE = 0;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public LoginUserFaceActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // Lookups made in onViewChanged search this activity's content view.
        return findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // this activity's notifier is current while the base class creates its views
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate returns, and the overrides below then fire
        // onViewChanged.
        setContentView(R.layout.activit_login_with_face);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super ensures the views exist when they are looked up.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        LinearLayout view_linear_cert_no = ((LinearLayout) hasViews.internalFindViewById(R.id.linear_cert_no));
        // idNoField is not null-checked; the confirm handler reads it directly.
        idNoField = ((EditTextField) hasViews.internalFindViewById(R.id.et_id_no));
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_bt_confirm_face = hasViews.internalFindViewById(R.id.bt_confirm_face);
        if (view_doBack!= null){
            view_doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginUserFaceActivity_.this.doBack();
                }
            });
        }
        if (view_bt_confirm_face != null) {
            view_bt_confirm_face.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginUserFaceActivity_ activity = LoginUserFaceActivity_.this;
                    String idNo = activity.idNoField.getText();
                    // Only a non-empty 18-character entry passes, and length is the only format
                    // check here. For example, 17 characters falls through to the warning toast.
                    if (!AppUtils.isEmpty(idNo) && idNo.length() == 18) {
                        if (!AppUtils.isNetworkAvailable()) {
                            ToastMessages.showWarningToast(activity.getResources().getString(R.string.tip_network_error));
                        } else {
                            View currentFocus = activity.getCurrentFocus();
                            // The keyboard helper is given a view, so a new View is passed when
                            // nothing has focus.
                            KeyboardUtil.hideKeyboard(currentFocus == null ? new View(activity) : currentFocus);
                            LoginViewModel viewModel = activity.viewModel;
                            // Upper-casing means a trailing lower-case x and an upper-case X send
                            // the same certNo.
                            String upperCertNo = idNo.toUpperCase();
                            viewModel.showLoading();
                            JSONObject params = new JSONObject();
                            params.put("certNo", upperCertNo);
                            // The request carries the face SDK's device meta info, read with the
                            // application context.
                            params.put("metaInfo", ZIMFacade.getMetaInfos(AppContext.context));
                            Call call = APIClient.getInstance().httpPost("/user/base/faceSignIn/getFaceToken/v2", params, new FaceCheckCallback(viewModel), true);
                            // The returned Call is stored in viewModel.state with code 5 and
                            // posted asynchronously to stateLiveData observers.
                            RequestState callState = viewModel.state;
                            callState.state = 5;
                            callState.call = call;
                            viewModel.stateLiveData.postValue(callState);
                        }
                    } else {
                        ToastMessages.showWarningToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7\u7801");
                    }
                }
            });
        }
        initImmersionBar(true);
    }

    /**
     * The base verification is not called directly. It runs inside the Runnable handed to
     * UiThreadExecutor.runTask together with 0L.
     */
    @Override
    public void startFaceVerify() {
        // runTask posts the Runnable to the main thread's handler with zero delay, so this method
        // returns before verification starts.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LoginUserFaceActivity_.super.startFaceVerify();
            }
        }
        , 0L);
    }
}
