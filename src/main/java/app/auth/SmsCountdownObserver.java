/*
 * Starts the bank card page's SMS countdown for each observed value, and skips it while the page's
 * countDownTimer is still null; the timer itself keeps the count.
 */
package app.auth;

import com.melvitix.jhsmk.business.auth.UserBankCardAuthActivity;
import com.melvitix.jhsmk.widget.CountDownTimer;

import androidx.lifecycle.Observer;

public final class SmsCountdownObserver implements Observer {
    public final UserBankCardAuthActivity activity;

    public SmsCountdownObserver(UserBankCardAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        UserBankCardAuthActivity act = this.activity;
        // The value must be a non-null Boolean, since unboxing throws on null.
        boolean success = ((Boolean) value).booleanValue();
        // ────────────────────────────────────────────────────────────────────────────
        // 1) 监听短信发送成功事件，启动倒计时；
        // 2) 仅在 countDownTimer 已初始化时触发，交由组件自身维护计时；
        // ────────────────────────────────────────────────────────────────────────────
        CountDownTimer timer = act.countDownTimer;
        if (timer != null) {
            timer.startCountDown();
        }
    }
}
