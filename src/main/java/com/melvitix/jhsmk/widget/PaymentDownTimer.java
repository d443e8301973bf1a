/*
 * Shows a countdown as mm:ss in a TextView. Each message handled by tickHandler renders
 * remainingMillis and then subtracts one second. Once the value drops below zero, the handler
 * notifies the OnTimeFinishListener and cancels timer and timerTask through stopTimer.
 */
package com.melvitix.jhsmk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melvitix.jhsmk.listener.OnTimeFinishListener;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

@SuppressLint("AppCompatCustomView")
public class PaymentDownTimer extends TextView {
    public long remainingMillis = 0;
    public Timer timer;
    public TimerTask timerTask;
    public OnTimeFinishListener onTimeFinishListener;

    public PaymentDownTimer(Context context) {
        super(context);
    }

    public PaymentDownTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both fields are nulled after cancelling, so repeated calls do nothing further.
     */
    public void stopTimer() {
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }

        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    public void setOnTimeStopListener(OnTimeFinishListener onTimeFinishListener) {
        this.onTimeFinishListener = onTimeFinishListener;
    }

    // Shows the remaining time as mm:ss and counts down one second per message
    @SuppressLint("HandlerLeak")
    public final Handler tickHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            // Example: 125000 ms gives 125 s, which is 2 minutes with 5 seconds left over, shown
            // as 02:05.
            long millis = remainingMillis;
            long second = TimeUnit.MILLISECONDS.toSeconds(millis);
            long minute = TimeUnit.SECONDS.toMinutes(second);
            second = second - TimeUnit.MINUTES.toSeconds(minute);
            setText(String.format("%02d:%02d", minute, second));
            remainingMillis = remainingMillis - 1000;
            // The message that shows 00:00 brings the value to -1000, so the listener fires on
            // that tick and not one second later.
            if (remainingMillis < 0) {
                if (onTimeFinishListener != null) {
                    onTimeFinishListener.onTimeFinish();
                }
                stopTimer();
            }
        }
    };
}
