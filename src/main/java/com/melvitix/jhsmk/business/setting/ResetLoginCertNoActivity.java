/*
 * Two-step password reset by ID number, with an ID panel and a password panel in one layout and
 * only one of them shown at a time. After a successful face check, showPwdView swaps to the
 * password panel. Back from the password panel returns to the ID panel before the screen closes.
 * Both password fields use custom keyboards whose cipher text the subclass compares and submits.
 */
package com.melvitix.jhsmk.business.setting;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.listener.UserAliYunFaceListener;
import com.melvitix.jhsmk.widget.EditTextField;

import d.e.a.d.setting.BindPhoneViewModel;
import d.e.a.d.setting.ResetCertNoFaceCheckObserver;
import d.e.a.d.setting.ResetCertNoFinishObserver;
import app.pool.AppUtils;
import app.keyboard.dialog.PasswordKeyboard;

@SuppressLint("NonConstantResourceId")
public class ResetLoginCertNoActivity extends BaseActivity {

    public LinearLayout linear_cert_no;

    public LinearLayout linear_login_pwd;

    public EditTextField et_id_no;

    public EditTextField et_pwd_input;

    public EditTextField et_login_re_pwd;

    public PasswordKeyboard pwdKeyboard;
    public PasswordKeyboard rePwdKeyboard;
    public BindPhoneViewModel viewModel;

    /**
     * Nothing in this class assigns these. verifyToken is read by verifyCertNo, and bizId is sent
     * with the new password.
     */
    public String bizId = "";
    public String verifyToken = "";

    @Override
    public void initView() {
        initImmersionBar(true);
        // The keyboards are kept as fields so the subclass's confirm handler can check them and
        // read their cipher text.
        pwdKeyboard = setupUnionKeyboard(this, et_pwd_input.getEditText(), false, 18);
        rePwdKeyboard = setupUnionKeyboard(this, et_login_re_pwd.getEditText(), false, 18);
    }

    @Override
    public void initData() {
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = AppUtils.getActivityViewModel(this, BindPhoneViewModel.class);
        viewModel.faceCheckResult.observe(this, new ResetCertNoFaceCheckObserver(this));
        viewModel.bindPhoneResult.observe(this, new ResetCertNoFinishObserver(this));
        return viewModel;
    }

    public void showPwdView() {
        linear_cert_no.setVisibility(View.GONE);
        linear_login_pwd.setVisibility(View.VISIBLE);
    }

    public void verifyCertNo() {
        // showPwdView is handed to the face check along with verifyToken. In this class it is the
        // only way to reach the password step.
        AppUtils.verifyFace(verifyToken, new UserAliYunFaceListener() {
            @Override
            public void onFaceCheckSuccess() {
                showPwdView();
            }
        });
    }

    public final void backToCertView() {
        // From the password panel, back reveals the ID panel again without closing. From the ID
        // panel, it finishes the screen.
        if(linear_login_pwd.getVisibility() == View.VISIBLE){
            linear_login_pwd.setVisibility(View.GONE);
            linear_cert_no.setVisibility(View.VISIBLE);
        }else {
            finish();
        }
    }

    @Override
    public void doBack() {
        backToCertView();
    }

    /**
     * The toolbar back and the system back both go through backToCertView, so the two-step
     * behavior applies to each.
     */
    @Override
    public void onBackPressed() {
        backToCertView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pwdKeyboard = null;
        rePwdKeyboard = null;
    }

}
