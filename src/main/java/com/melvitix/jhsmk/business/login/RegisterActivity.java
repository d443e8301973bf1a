/*
 * Holds the registration screen's fields and sets up its send-code button, two secure password
 * keyboards and the LoginViewModel observers. smsResult updates drive a RegisterCountdownObserver
 * and loginResult drives a RegisterFinishObserver, both tied to this activity's lifecycle.
 * onDestroy stops any running captcha countdown and drops both keyboards.
 */
package com.melvitix.jhsmk.business.login;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.widget.CountDownTimer;
import com.melvitix.jhsmk.widget.EditTextField;

import app.keyboard.dialog.PasswordKeyboard;
import app.login.LoginViewModel;
import app.login.RegisterCodeKeyboardListener;
import app.login.RegisterCountdownObserver;
import app.login.RegisterFinishObserver;
import app.login.RegisterPhoneKeyboardListener;
import app.login.RegisterSendCodeClickListener;
import app.pool.AppUtils;

/**
 * 用户注册
 */
@SuppressLint("NonConstantResourceId")
public class RegisterActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public CheckBox agreeProtocolBox;

    public EditTextField phoneField;

    public EditTextField codeField;

    public EditTextField passwordField;

    public EditTextField confirmPasswordField;

    public TextView privacyProtocolView;

    public TextView registerProtocolView;

    public CountDownTimer captchaTimer;
    public LoginViewModel viewModel;
    public PasswordKeyboard passwordKeyboard;
    public PasswordKeyboard confirmPasswordKeyboard;

    @Override
    public void initView() {
        initImmersionBar(true);
        // Paint.setFlags replaces all existing paint flags, leaving only the underline flag set.
        privacyProtocolView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        registerProtocolView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        captchaTimer = codeField.getCaptchaBtn();
        captchaTimer.setOnClickListener(new RegisterSendCodeClickListener(this));
        EditText maskEditText = passwordField.getEditText();
        EditText maskConfirmEditText = confirmPasswordField.getEditText();
        // Each masked field gets its own click listener and its own keyboard, so the two entries
        // stay separate for the equality check at registration.
        maskEditText.setOnClickListener(new RegisterPhoneKeyboardListener(maskEditText));
        maskConfirmEditText.setOnClickListener(new RegisterCodeKeyboardListener(maskConfirmEditText));
        passwordKeyboard = setupUnionKeyboard(this, maskEditText, false, 18);
        confirmPasswordKeyboard = setupUnionKeyboard(this, maskConfirmEditText, false, 18);
    }

    @Override
    public void initData() {
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = AppUtils.getActivityViewModel(this, LoginViewModel.class);
        viewModel.smsResult.observe(this, new RegisterCountdownObserver(this));
        viewModel.loginResult.observe(this, new RegisterFinishObserver(this));
        return viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // captchaTimer stays null if initView never ran, hence the check before stopping the
        // countdown.
        if (captchaTimer != null) {
            captchaTimer.stopCountDown();
        }
        // Both keyboard references are dropped after the base teardown.
        passwordKeyboard = null;
        confirmPasswordKeyboard = null;
    }
}
