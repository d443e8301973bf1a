/*
 * Password reset by phone and SMS code, with custom keyboards on the two password fields. initData
 * reads the stored mobile number, and initView relies on it to either leave the phone field
 * editable or show the masked number read-only. The screen observes the SMS-send and SMS-verify
 * results from the shared view model. When destroyed, it stops the countdown and drops both
 * keyboards.
 */
package com.melvitix.jhsmk.business.setting;

import android.annotation.SuppressLint;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.UserBase;
import com.melvitix.jhsmk.widget.CountDownTimer;
import com.melvitix.jhsmk.widget.EditTextField;

import d.e.a.d.setting.BindPhoneViewModel;
import d.e.a.d.setting.CountdownResetObserver;
import d.e.a.d.setting.KeyboardHideClickListener;
import d.e.a.d.setting.PasswordFieldKeyboardHider;
import d.e.a.d.setting.ResetLoginPwdClickListener;
import d.e.a.d.setting.ResetLoginPwdFinishObserver;
import app.common.UserSession;
import app.pool.AppUtils;
import app.keyboard.dialog.PasswordKeyboard;

@SuppressLint("NonConstantResourceId")
public class ResetLoginPwdActivity extends BaseActivity {

    public EditTextField et_tel;

    public EditTextField et_code_input;

    public EditTextField et_pwd_input;

    public EditTextField et_login_re_pwd;

    public CountDownTimer captchaTimer;
    public PasswordKeyboard pwdKeyboard;
    public PasswordKeyboard rePwdKeyboard;
    public BindPhoneViewModel viewModel;

    /**
     * This stays empty unless initData finds a user base; empty leaves the phone field editable.
     */
    public String mobileNo = "";

    @Override
    public void initData() {
        UserBase userBase = UserSession.getUser().getBase();
        // If getBase returns null, mobileNo keeps its empty value.
        if (userBase != null) {
            this.mobileNo = userBase.getMobileNo();
        }
    }

    @Override
    public void initView() {
        initImmersionBar(true);
        if (AppUtils.isEmpty(this.mobileNo)) {
            et_tel.setEnabled(true);
        } else {
            et_tel.setEnabled(false);
            // The first three and last four characters are kept, so 12345678901 shows as
            // 123****8901.
            et_tel.setText(this.mobileNo.substring(0,3) + "****" + this.mobileNo.substring(this.mobileNo.length() - 4));
            // The clear icon is hidden because the field cannot be edited.
            et_tel.setImageClearVisible(false);
        }
        captchaTimer = et_code_input.getCaptchaBtn();
        // The captcha button comes from et_code_input and is kept so onDestroy can stop its
        // countdown.
        captchaTimer.setOnClickListener(new ResetLoginPwdClickListener(this));

        /* 软键盘区域 */
        EditText pwdInput = et_pwd_input.getEditText();
        EditText rePwdInput = et_login_re_pwd.getEditText();
        // 先隐藏系统键盘
        pwdInput.setOnClickListener(new PasswordFieldKeyboardHider(pwdInput));
        // 输入框点击事件
        rePwdInput.setOnClickListener(new KeyboardHideClickListener(rePwdInput));
        // 为输入框绑定对应的键盘
        pwdKeyboard = setupUnionKeyboard(this, pwdInput, false, 18);
        // 为输入框绑定对应的键盘
        rePwdKeyboard = setupUnionKeyboard(this, rePwdInput, false, 18);
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = AppUtils.getActivityViewModel(this, BindPhoneViewModel.class);
        // The SMS-send result goes to CountdownResetObserver, and the verify result goes to
        // ResetLoginPwdFinishObserver, both given this activity.
        viewModel.smsSendResult.observe(this, new CountdownResetObserver(this));
        viewModel.smsVerifyResult.observe(this, new ResetLoginPwdFinishObserver(this));
        return viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // captchaTimer is null if initView never ran, hence the check.
        if (captchaTimer != null) {
            captchaTimer.stopCountDown();
        }
        pwdKeyboard = null;
        rePwdKeyboard = null;
    }

}
