/*
 * Checks the phone number typed on the login page. If it passes, the login view model sends an SMS
 * code of type "00"; otherwise a warning is shown.
 */
package app.login;

import android.view.View;

import com.melvitix.jhsmk.business.login.LoginActivity;

import app.pool.AppUtils;
import app.common.ToastMessages;

/**
 * 短信验证码登录，发送验证码
 *
 * @see #activity
 */
public final class LoginSendCodeClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginSendCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity a = activity;
        // 手机号
        String account = a.accountField.getText();
        // 手机号验证通过
        if (AppUtils.isNotEmpty(account) && account.length() == 11) {
            a.loginViewModel.sendSms(account, "00");
        } else {
            ToastMessages.showWarningToast("请输入正确的手机号码");
        }
    }
}
