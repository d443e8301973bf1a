/*
 * Face-based real-name verification screen. initData loads the certificate type list from the
 * cert_type.json asset. initViewModel gets the activity's UserAuthViewModel and observes its
 * face-check and auth results with observers that hold this screen. requestAuth starts face
 * verification using pendingToken and a FaceCheckListener bound to this screen. selectedCertType,
 * pendingToken and certTypes are public so that those helper objects can read and update them.
 */
package com.melvitix.jhsmk.business.auth;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.CertType;
import com.melvitix.jhsmk.widget.EditTextField;

import app.auth.FaceCheckListener;
import app.auth.UserAuthFaceObserver;
import app.auth.UserAuthResultObserver;
import app.auth.UserAuthViewModel;
import app.common.ToastMessages;
import app.pool.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：实名认证页面
 *
 */

@SuppressLint("NonConstantResourceId")
public class UserAuthActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public EditTextField nameField;
    public EditTextField idNoField;
    public TextView certTypeView;
    public UserAuthViewModel authViewModel;
    public String tempText = "";
    public String pendingToken = "";
    public String selectedCertType = "";
    /**
     * Starts as an empty list, so if asset loading fails the certificate picker simply shows no
     * entries.
     */
    public List<CertType> certTypes = new ArrayList<>();

    @Override
    public void initData() {
        try {
            String typeJson = AppUtils.readAssetText("cert_type.json");
            certTypes = JSON.parseArray(typeJson, CertType.class);
        } catch (Exception e) {
            // A failed read or parse only shows the exception message; certTypes keeps its
            // previous value.
            ToastMessages.showWarningToast(e.getMessage());
        }
    }

    @Override
    public void initView() {
        initImmersionBar(true);
    }

    public void requestAuth() {
        //启动人脸认证
        AppUtils.verifyFace(pendingToken, new FaceCheckListener(this));
    }

    @Override
    public ViewModel initViewModel() {
        // The observers are registered with this screen as lifecycle owner, so they stop receiving
        // values once it is destroyed.
        authViewModel = AppUtils.getActivityViewModel(this, UserAuthViewModel.class);
        authViewModel.faceCheckResult.observe(this, new UserAuthFaceObserver(this));
        authViewModel.authResult.observe(this, new UserAuthResultObserver(this));
        return authViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
