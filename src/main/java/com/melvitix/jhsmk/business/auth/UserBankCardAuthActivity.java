/*
 * Bank-card real-name verification screen. initData loads certificate types from the
 * cert_type.json asset. initView underlines the agreement link and attaches an SMS-send click
 * listener to the countdown button inside the captcha field. initViewModel observes three results
 * from the shared UserAuthViewModel: the bank card check, the final auth result and SMS sending,
 * which drives the countdown. onDestroy stops any running countdown.
 */
package com.melvitix.jhsmk.business.auth;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.CertType;
import com.melvitix.jhsmk.widget.CountDownTimer;
import com.melvitix.jhsmk.widget.EditTextField;

import app.auth.BankAuthResultObserver;
import app.auth.BankCardCheckObserver;
import app.auth.SendSmsClickListener;
import app.auth.SmsCountdownObserver;
import app.auth.UserAuthViewModel;
import app.common.ToastMessages;
import app.pool.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能简述:实名认证-银行卡鉴权
 *
 */
@SuppressLint("NonConstantResourceId")
public class UserBankCardAuthActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public TextView agreementLink;
    public CheckBox agreeCheckBox;
    public EditTextField nameField;
    public EditTextField idNoField;
    public EditTextField bankCardField;
    public EditTextField phoneField;
    public TextView captchaTip;
    public EditTextField captchaField;
    public UserAuthViewModel authViewModel;
    public String bankCode = "";
    /**
     * Assigned in initView from the captcha field; onDestroy relies on it to stop the countdown,
     * so it must not be replaced by another timer.
     */
    public CountDownTimer countDownTimer;
    public List<CertType> certTypes = new ArrayList<>();

    @Override
    public void initData() {
        try {
            String typeJson = AppUtils.readAssetText("cert_type.json");
            certTypes = JSON.parseArray(typeJson, CertType.class);
        } catch (Exception e) {
            // On failure only the message is shown, and certTypes stays the empty list it started
            // with.
            ToastMessages.showWarningToast(e.getMessage());
        }
    }

    @SuppressLint("ShowToast")
    @Override
    public void initView() {
        initImmersionBar(true);
        //设置下划线
        agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The countdown is the captcha field's own button, so the send-SMS click and the countdown
        // share one view.
        countDownTimer = captchaField.getCaptchaBtn();
        countDownTimer.setOnClickListener(new SendSmsClickListener(this));
    }

    @Override
    public ViewModel initViewModel() {
        authViewModel = AppUtils.getActivityViewModel(this, UserAuthViewModel.class);
        authViewModel.bankCardResult.observe(this, new BankCardCheckObserver(this));
        authViewModel.authResult.observe(this, new BankAuthResultObserver(this));
        // The SMS observer is bound to this screen and drives the countdown once a send result
        // arrives.
        authViewModel.smsSentResult.observe(this, new SmsCountdownObserver(this));
        return authViewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null if initView never ran, so the null check avoids a crash on early
        // destruction.
        if (countDownTimer != null) {
            // Stopped on destroy so the countdown does not keep ticking against a screen that is
            // gone.
            countDownTimer.stopCountDown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
