package shared.app.base.core.widget.timer;

import android.widget.Button;

import com.belnovan.jinhua.app.business.setting.ResetTradePwdActivity;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.util.SmsTimer;

/**
 * The send-code button's count-down on ResetTradePwdActivity (the program's SmsTimer); at its end the button is
 * unlocked: its background back and its tag (a count-down running) cleared.
 */
public class SmsCountDownTimer extends SmsTimer {

    public final ResetTradePwdActivity activity;

    public SmsCountDownTimer(ResetTradePwdActivity activity, long millisInFuture, long countDownInterval) {
        super((Button) activity.retrieve_sms_call, millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.retrieve_sms_call.setBackgroundResource(R.drawable.sms_call_bg_submit);
        activity.retrieve_sms_call.setTag(null);
    }
}
