/*
 * On any observed value it starts the password-reset screen's captcha countdown, if that timer
 * exists; the value itself is ignored.
 */
package d.e.a.d.setting;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.business.setting.ResetLoginPwdActivity;
import com.melvitix.jhsmk.widget.CountDownTimer;

public final class CountdownResetObserver implements Observer<String> {
    public final ResetLoginPwdActivity activity;

    @Override
    public final void onChanged(String result) {
        // A null timer makes the update a no-op.
        CountDownTimer countDownTimer = activity.captchaTimer;
        if (countDownTimer != null) {
            countDownTimer.startCountDown();
        }
    }

    public CountdownResetObserver(ResetLoginPwdActivity resetLoginPwdActivity) {
        this.activity = resetLoginPwdActivity;
    }
}
