/*
 * A TextView button that greys out and counts down once startCountDown is called. A
 * java.util.Timer thread sends one message per second to a Handler bound to the creating thread,
 * which updates the label and finally calls stopCountDown. That cancels both timer objects and
 * restores the enabled look. The view stays its own click listener and forwards clicks to the
 * caller's listener.
 */
package com.melvitix.jhsmk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melvitix.jhsmk.R;

import app.pool.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码计时器
 */
@SuppressLint("AppCompatCustomView")
public class CountDownTimer extends TextView implements View.OnClickListener {

    public Timer timer;
    public TimerTask timerTask;
    /**
     * 59 seconds, counted down one second per tick.
     */
    public long totalMillis = 1000 * 59;
    public long NowMillis;
    public OnClickListener clk;
    public String getCodeText = "获取验证码";

    public String resendText = "重新发送";


    public Context context;

    public CountDownTimer(Context context) {
        super(context);
        init(context);

    }


    private void setCountBackground(int whichReswouce) {

        setBackground(AppUtils.createRoundDrawable(whichReswouce, 10));
    }

    public CountDownTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context ctx) {
        this.context = ctx;
        super.setOnClickListener(this);
        setText(getCodeText);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setTextColor(ContextCompat.getColor(this.context, R.color.white));
        setCountBackground(R.color.color_2FB6A2);
        setPadding(AppUtils.dpToPx(5f), AppUtils.dpToPx(5f), AppUtils.dpToPx(5f), AppUtils.dpToPx(5f));
    }

    /**
     * Clicking does not start the countdown; callers must invoke this, and while the view is
     * disabled it dispatches no clicks.
     */
    public void startCountDown() {
        this.NowMillis = totalMillis;
        this.setEnabled(false);
        setCountBackground(R.color.color_ccc);
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer runs on its own thread, so the view is changed only on the handler's
                // thread.
                handler.sendEmptyMessage(1);
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    public void stopCountDown() {

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        this.setEnabled(true);
        setCountBackground(R.color.color_2FB6A2);
        this.setText(getCodeText);
    }


    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            setText(resendText + "(" + NowMillis / 1000 + "s)");
            NowMillis -= 1000;
            // The first tick fires at once and shows 59s. At NowMillis 0 the label is set to 0s,
            // the value drops to -1000, and stopCountDown replaces the text within the same call.
            if (NowMillis < 0) {
                stopCountDown();
            }
        }
    };


    @Override
    public void onClick(View v) {
        if (clk != null) {
            clk.onClick(v);
        }
    }


    @Override
    public void setOnClickListener(OnClickListener l) {

        // A CountDownTimer is installed directly; any other listener is only stored and called
        // from onClick, so the view's own click handling stays in place.
        if (l instanceof CountDownTimer) {
            super.setOnClickListener(l);
        } else {
            this.clk = l;
        }
    }

}
