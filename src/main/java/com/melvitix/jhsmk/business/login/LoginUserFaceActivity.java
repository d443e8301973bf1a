/*
 * Holds the state for face-verification sign-in: the ID number field, the certificate number and
 * token, and an activity-scoped LoginViewModel whose face-check and login results it observes.
 */
package com.melvitix.jhsmk.business.login;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.widget.EditTextField;

import app.login.FaceCheckInfoObserver;
import app.login.FaceCheckSuccessListener;
import app.login.LoginFaceDoneObserver;
import app.login.LoginViewModel;
import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public class LoginUserFaceActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public EditTextField idNoField;
    public String faceToken = "";
    public String certNo = "";
    public LoginViewModel viewModel;

    public void startFaceVerify() {
        // Uses whatever certNo holds at call time, and hands the outcome to a
        // FaceCheckSuccessListener bound to this activity.
        AppUtils.verifyFace(certNo, new FaceCheckSuccessListener(this));
    }

    @Override
    public void initView() {
        initImmersionBar(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        // Both observers are tied to this activity's lifecycle, so LiveData stops delivering to
        // them once it is destroyed.
        viewModel = AppUtils.getActivityViewModel(this, LoginViewModel.class);
        viewModel.faceCheckResult.observe(this, new FaceCheckInfoObserver(this));
        viewModel.loginResult.observe(this, new LoginFaceDoneObserver(this));
        return viewModel;
    }
}
