package com.melvitix.jhsmk.ui.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * The "get SMS code" button: while the code is being sent and during the countdown it is disabled and shows the
 * state; when done it can be pressed again.
 */
public class SmsTimer extends CountDownTimer {

    private final Button button;
    private final CharSequence idleText;
    private int finishedTextColor = Color.BLUE;
    private int sendingTextColor = Color.GRAY;
    private boolean running;

    public SmsTimer(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.idleText = button.getText();
    }

    public void setFinishedTextColor(int color) {
        finishedTextColor = color;
    }

    public void setSendingTextColor(int color) {
        sendingTextColor = color;
    }

    public void setEnabledColor(int color) {
        setFinishedTextColor(color);
    }

    public void setDisabledColor(int color) {
        setSendingTextColor(color);
    }

    public boolean isRunning() {
        return running;
    }

    /** The request for a code is on its way. */
    public void showSending() {
        running = true;
        button.setEnabled(false);
        button.setTextColor(sendingTextColor);
        button.setText("发送中...");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        running = true;
        button.setEnabled(false);
        button.setTextColor(sendingTextColor);
        button.setText((millisUntilFinished / 1000) + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        reset();
    }

    public void cancelCountdown() {
        cancel();
        reset();
    }

    private void reset() {
        running = false;
        button.setEnabled(true);
        button.setTextColor(finishedTextColor);
        button.setText(idleText.length() > 0 ? idleText : "获取验证码");
    }
}
