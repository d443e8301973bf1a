/*
 * Starts the login page's SMS captcha countdown whenever a result is posted; the posted value is
 * ignored.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.business.login.LoginActivity;
import com.melvitix.jhsmk.widget.CountDownTimer;

/**
 * 登录页：发送短信状态
 * 倒计时
 *
 * @see LoginActivity#captchaTimer
 */
public final class LoginCountdownObserver implements Observer<String> {
    public final LoginActivity activity;

    public LoginCountdownObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String resultCode) {
        LoginActivity a = activity;
        CountDownTimer c = a.captchaTimer;
        // A null captchaTimer is skipped, so a post that arrives before the timer exists does
        // nothing.
        if (c != null) {
            c.startCountDown();
        }
    }
}
