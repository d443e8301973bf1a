/*
 * Checks the phone number typed on the registration page. If it passes, the view model sends an
 * SMS code of type "01"; otherwise a warning toast is shown.
 */
package app.login;

import android.view.View;

import com.melvitix.jhsmk.business.login.RegisterActivity;

import app.pool.AppUtils;
import app.common.ToastMessages;

/**
 * 用户注册，发送验证码
 *
 * @see #activity
 * @see LoginViewModel#sendSms(String, String)
 */
public final class RegisterSendCodeClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterSendCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RegisterActivity a = activity;
        // 手机号
        String phone = a.phoneField.getText();
        // 验证手机号
        if (AppUtils.isNotEmpty(phone) && phone.length() == 11) {
            // 发送验证码
            a.viewModel.sendSms(phone, "01");
        } else {
            // Shown both for empty input and for any length other than 11 characters, since only
            // length is checked.
            ToastMessages.showWarningToast("请输入正确的手机号码");
        }
    }
}
