/*
 * Screen for changing the bound phone number. The subclass finds the views and handles the confirm
 * button, while this class attaches a click listener to the captcha button and observes three
 * view-model results. On success it signs the user out, opens the login screen as a new task, and
 * closes the settings screen and itself.
 */
package com.melvitix.jhsmk.business.setting;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.login.LoginActivity_;
import com.melvitix.jhsmk.widget.CountDownTimer;
import com.melvitix.jhsmk.widget.EditTextField;

import d.e.a.d.setting.BindPhoneClickListener;
import d.e.a.d.setting.BindPhoneMessageObserver;
import d.e.a.d.setting.BindPhoneViewModel;
import d.e.a.d.setting.CountdownStopObserver;
import d.e.a.d.setting.FaceCheckObserver;
import app.common.ToastHelper;
import app.common.UserSession;
import app.manager.ActivityStack;
import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public class ChangeBindPhoneActivity extends BaseActivity {

    public EditTextField et_tel;

    public EditTextField et_code_input;

    public CountDownTimer captchaTimer;
    public BindPhoneViewModel viewModel;

    @Override
    public void initView() {
        initImmersionBar(true);
        // The captcha button comes from et_code_input, so this needs the views already looked up;
        // it is kept so onDestroy can stop its countdown.
        captchaTimer = et_code_input.getCaptchaBtn();
        captchaTimer.setOnClickListener(new BindPhoneClickListener(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public ViewModel initViewModel() {
        // The observers are given this activity so their callbacks can act on it, and observing
        // with this activity as owner ties them to its lifecycle.
        viewModel = AppUtils.getActivityViewModel(this, BindPhoneViewModel.class);
        viewModel.smsSendResult.observe(this, new CountdownStopObserver(this));
        viewModel.faceCheckResult.observe(this, new FaceCheckObserver(this));
        viewModel.captchaSentResult.observe(this, new BindPhoneMessageObserver(this));
        return viewModel;
    }

    public final void onChangePhoneSuccess(String message) {
        // The cached login and the session are both dropped before the login screen opens.
        UserSession.clearLoginCache();
        UserSession.logout();
        ToastHelper.showSuccessToast("手机号码修改成功");
        AppUtils.startActivityNewTask(LoginActivity_.class);
        // The settings screen still on the activity stack is closed along with this one.
        ActivityStack.instance.finishActivity(SettingActivity_.class);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null if initView never ran.
        if (captchaTimer != null) {
            captchaTimer.stopCountDown();
        }
    }

}
