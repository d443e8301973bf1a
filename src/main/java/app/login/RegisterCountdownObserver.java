/*
 * Starts the registration page's SMS captcha countdown whenever a result is posted, ignoring the
 * value.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.business.login.RegisterActivity;
import com.melvitix.jhsmk.widget.CountDownTimer;

/**
 * 改变短信验证码发送状态
 *
 * 倒计时
 */
public final class RegisterCountdownObserver implements Observer<String> {
    public final RegisterActivity activity;

    public RegisterCountdownObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String resultCode) {
        RegisterActivity a = activity;
        CountDownTimer c = a.captchaTimer;
        // A null captchaTimer is skipped, so nothing happens.
        if (c != null) {
            c.startCountDown();
        }
    }
}
