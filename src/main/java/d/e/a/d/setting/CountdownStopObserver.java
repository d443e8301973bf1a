/*
 * On any observed value it starts the change-phone screen's captcha countdown through
 * startCountDown; the value itself is ignored.
 */
package d.e.a.d.setting;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.business.setting.ChangeBindPhoneActivity;
import com.melvitix.jhsmk.widget.CountDownTimer;

public final class CountdownStopObserver implements Observer<String> {
    public final ChangeBindPhoneActivity activity;

    @Override
    public final void onChanged(String result) {
        // If the activity has no timer, the update does nothing.
        CountDownTimer countDownTimer = activity.captchaTimer;
        if (countDownTimer != null) {
            countDownTimer.startCountDown();
        }
    }

    public CountdownStopObserver(ChangeBindPhoneActivity changeBindPhoneActivity) {
        this.activity = changeBindPhoneActivity;
    }
}
