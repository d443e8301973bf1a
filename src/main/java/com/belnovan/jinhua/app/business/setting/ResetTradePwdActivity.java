package com.belnovan.jinhua.app.business.setting;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.api.http.ResponseData;

import app.keyboard.dialog.KeyboardListener;
import app.keyboard.dialog.PasswordKeyboard;
import app.util.text.helper.StringUtils;

/**
 * 重置交易密码：市民卡号、短信验证码（07）、两次新交易密码。
 * The AndroidAnnotations subclass ResetTradePwdActivity_ binds the views and runs the requests on their threads.
 */
public abstract class ResetTradePwdActivity extends BaseActivity {

    public TextView tv_navigation_label;
    public EditText et_city_no;
    public EditText et_sms_code;
    public EditText et_login_pwd;
    public EditText et_login_re_pwd;
    public TextView retrieve_sms_call;
    public Button bt_confirm;
    /** Both new passwords were entered alike (the confirm button's checks). */
    public boolean pwdConfirmed;
    public CountDownTimer countDownTimer;
    public PasswordKeyboard pwdKeyboard;
    public PasswordKeyboard rePwdKeyboard;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    /** The confirm button looks ready once the card number, the code and both passwords are entered in full. */
    public void updateConfirmState() {
        boolean complete = StringUtils.textLength(et_city_no) >= 20 && StringUtils.textLength(et_sms_code) >= 6
                && et_login_pwd.length() >= 6 && et_login_re_pwd.length() >= 6;
        bt_confirm.setBackgroundResource(complete ? R.drawable.login_btn_submit : R.drawable.login_btn_submit_lock);
    }

    /** Background: the new trade password as the keyboards send it. */
    public void submitReset() {
        resetTradePassword(pwdKeyboard.getCipherText(), rePwdKeyboard.getCipherText());
    }

    /** Sends the new trade password with the card number and the code; the answer goes to onResetSuccess or onRequestFailed. */
    public void resetTradePassword(String password, String passwordConfirm) {
        JSONObject params = new JSONObject();
        params.put("cardNo", et_city_no.getText().toString().trim());
        params.put("code", et_sms_code.getText().toString().trim());
        params.put("password", password);
        params.put("passwordConfirm", passwordConfirm);
        ResponseData response = APIClient.getInstance().postSync("/user/base/resetTradePassword", params, true);
        if ("20000".equals(response.getCode())) {
            onResetSuccess();
        } else {
            onRequestFailed(response);
        }
    }

    /** A code that could not be sent ends the count-down, so the button can ask again. */
    public void onSmsCodeResult(ResponseData response) {
        if (!"20000".equals(response.getCode())) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            RPTrack.showToast(this, response.getMessage());
        }
    }

    public abstract void onRequestFailed(ResponseData response);

    public abstract void onResetSuccess();

    public static class CityNoWatcher implements TextWatcher {
        public final ResetTradePwdActivity activity;

        public CityNoWatcher(ResetTradePwdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            activity.updateConfirmState();
        }
    }

    public static class SmsCodeWatcher extends CityNoWatcher {
        public SmsCodeWatcher(ResetTradePwdActivity activity) {
            super(activity);
        }
    }

    /** A new password's keyboard: each change of its text refreshes the confirm button. */
    public static class PwdKeyboardListener implements KeyboardListener {
        public final ResetTradePwdActivity activity;

        public PwdKeyboardListener(ResetTradePwdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onInput(String text) {
            activity.updateConfirmState();
        }

        @Override
        public void onDelete(String text) {
            activity.updateConfirmState();
        }

        @Override
        public void onClear(String text) {
            activity.updateConfirmState();
        }

        @Override
        public void onConfirm(String text) {
        }

        @Override
        public void onShow(String text) {
        }

        @Override
        public void onDismiss(String text) {
        }

        @Override
        public void onInputFull(String text) {
        }
    }

    public static class RePwdKeyboardListener extends PwdKeyboardListener {
        public RePwdKeyboardListener(ResetTradePwdActivity activity) {
            super(activity);
        }
    }
}
