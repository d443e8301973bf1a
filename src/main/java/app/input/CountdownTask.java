/*
 * Timer task that posts message code 1 to the countdown's handler each time it runs, so the tick
 * is handled on that handler's thread.
 */
package app.input;

import com.melvitix.jhsmk.widget.PaymentDownTimer;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {

    public final PaymentDownTimer timer;

    public CountdownTask(final PaymentDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        this.timer.tickHandler.sendEmptyMessage(1);
    }
}
