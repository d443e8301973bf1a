/*
 * Repeating one-second tick that shows the remaining seconds on the given activity and calls
 * goNext when they run out.
 */
package com.belnovan.jinhua.app.business;

import android.annotation.SuppressLint;

public class Countdown implements Runnable {

    public final AdvertiseActivity activity;

    public Countdown(AdvertiseActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void run() {
        // Shows the value before decrementing. With remainingSeconds at 1, this shows "1s", drops
        // to 0 and goes next at once, with no further delay.
        activity.timeText.setText(activity.remainingSeconds + "s");
        activity.remainingSeconds--;
        if (activity.remainingSeconds > 0) {
            AdvertiseActivity.uiHandler.postDelayed(this, 1000);
        } else {
            // Clears any other queued copy of this runnable before leaving the screen.
            AdvertiseActivity.uiHandler.removeCallbacks(this);
            activity.goNext();
        }
    }
}
