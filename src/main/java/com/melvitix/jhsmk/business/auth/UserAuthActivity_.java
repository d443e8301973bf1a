/*
 * Binds the face-verification layout and implements its actions. onCreate loads the certificate
 * types, installs and later restores its notifier around super.onCreate, and sets the layout;
 * setContentView then triggers onViewChanged. The certificate-type control opens a bottom list
 * built from certTypes. The confirm button validates the inputs and posts a face-check request
 * whose Call is recorded in the view model's request state. requestAuth is overridden so that the
 * parent's face verification always starts on the UI thread.
 */
package com.melvitix.jhsmk.business.auth;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.face.api.ZIMFacade;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.CertType;
import com.melvitix.jhsmk.widget.EditTextField;

import app.auth.FaceCheckCallback;
import app.auth.UserAuthCertTypeListener;
import app.auth.UserAuthViewModel;
import app.common.ToastMessages;
import app.dialog.ListBottomDialog;
import app.pool.AppUtils;
import app.request.state.RequestState;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 功能描述：实名认证页面
 *
 */

@SuppressLint("NonConstantResourceId")
public final class UserAuthActivity_
    extends UserAuthActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Used as the delay, in milliseconds, for the UI-thread task in requestAuth, so the task runs
     * as soon as the main thread is free.
     */
    public static final int DEFAULT_CODE2 = 0x00;
    public final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();
    private final HashMap<String,Object> onViewChangedHelperHashMap = new HashMap<String,Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires viewHelper_, which binds the fields and calls initView.
        setContentView(R.layout.activity_user_auth);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View viewid, ViewGroup.LayoutParams params) {
        super.setContentView(viewid, params);
        viewHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View viewid) {
        super.setContentView(viewid);
        viewHelper_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        final View view_doBack = finder.internalFindViewById(R.id.doBack);
        // A missing view skips its handler through the null checks below; a missing field view
        // would leave that field null for the confirm handler.
        final View view_linear_certType_choose = finder.internalFindViewById(R.id.linear_certType_choose);
        final View view_bt_confirm_auth = finder.internalFindViewById(R.id.bt_confirm_auth);
        nameField = ((EditTextField) finder.internalFindViewById(R.id.et_name));
        idNoField = ((EditTextField) finder.internalFindViewById(R.id.et_id_no));
        certTypeView = ((TextView) finder.internalFindViewById(R.id.et_id_type));
        if (view_doBack!= null) {
            view_doBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserAuthActivity_.this.doBack();
                }

            }
            );
        }
        if (view_linear_certType_choose!= null) {
            view_linear_certType_choose.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    //选择证件类型
                    ArrayList<String> datas = new ArrayList<>();
                    // Names are added in the same order as certTypes, so a position in the dialog
                    // matches the CertType at that same index.
                    for (CertType certType : certTypes) {
                        datas.add(certType.getCertTypeName());
                    }
                    ListBottomDialog dialog = new ListBottomDialog(datas);
                    dialog.showDialog();
                    // The listener is assigned after showDialog; it receives the user's later
                    // choice and runs with this screen as its target.
                    dialog.listener = new UserAuthCertTypeListener(UserAuthActivity_.this);
                }

            }
            );
        }
        if (view_bt_confirm_auth!= null) {
            view_bt_confirm_auth.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    String name = nameField.getText();
                    String idNo = idNoField.getText();
                    // Checks run in this order and the first failure shows its own toast and
                    // stops, so an empty name is reported even when the other fields are also
                    // empty.
                    if (AppUtils.isEmpty(name)) {
                        ToastMessages.showWarningToast("请输入姓名");
                    } else if (AppUtils.isEmpty(selectedCertType)) {
                        ToastMessages.showWarningToast("请选择证件类型");
                    } else if (AppUtils.isEmpty(idNo)) {
                        ToastMessages.showWarningToast("请输入证件号码");
                    } else {
                        //人脸认证接口请求
                        UserAuthViewModel viewModel = authViewModel;
                        String certType = selectedCertType;
                        // Loading is shown before the request is sent; hiding it is left to the
                        // callback and state observers.
                        viewModel.showLoading();
                        JSONObject params = new JSONObject();
                        params.put("name", name);
                        params.put("certType", certType);
                        params.put("certNo", idNo);
                        params.put("authMethod", "1");
                        // Adds the face SDK's device meta information, read with the application
                        // context, to the request body.
                        params.put("metaInfo", ZIMFacade.getMetaInfos(AppContext.instance));
                        // FaceCheckCallback receives the view model, so the server reply reaches
                        // the screen through the view model and not through this handler.
                        Call call = APIClient.getInstance().httpPost("/user/realName/faceCheck/v2", params, new FaceCheckCallback(viewModel), true);
                        // This is the view model's own state object, changed in place, so every
                        // holder of that reference sees the new state code and call.
                        RequestState requestState = viewModel.state;
                        requestState.state = 5;
                        requestState.call = call;
                        // postValue hands the update to the main thread asynchronously, so
                        // observers see it after this handler returns.
                        viewModel.stateLiveData.postValue(requestState);
                    }
                }

            }
            );
        }
        initView();
    }

    @Override
    public void requestAuth() {
        // Posting to the UI thread lets requestAuth be called from a callback on any thread while
        // the face SDK is still started on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UserAuthActivity_.super.requestAuth();
            }

        }
        , DEFAULT_CODE2);
    }

    /**
     * Loads the certificate types before super.onCreate, so the list is already filled when the
     * picker is first opened.
     */
    private void init_(Bundle savedInstanceState) {
        try {
            String typeJson = AppUtils.readAssetText("cert_type.json");
            certTypes = JSON.parseArray(typeJson, CertType.class);
        } catch (Exception e) {
            ToastMessages.showWarningToast(e.getMessage());
        }
    }

}
