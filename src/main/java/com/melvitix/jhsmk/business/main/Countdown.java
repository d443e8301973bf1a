/*
 * Drives the advertising countdown as a self-reposting task on the shared BaseActivity HANDLER.
 * Each run writes the remaining seconds into the activity's text view, then decrements the value.
 * It reposts after 1000 ms while time is left; otherwise it opens home and finishes the activity.
 */
package com.melvitix.jhsmk.business.main;

import android.annotation.SuppressLint;

import com.melvitix.jhsmk.api.base.BaseActivity;

import app.pool.AppUtils;

public class Countdown implements Runnable {
	public final AdvertiseActivity activity;

	public Countdown(AdvertiseActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void run() {
		activity.countdownText.setText(activity.remainingSeconds + "s");
		// Pre-decrement means a start of 5 shows "5s", "4s", "3s", "2s" and "1s". After "1s" the
		// value drops to 0 and the else branch runs.
		if (--activity.remainingSeconds > 0) {
			BaseActivity.HANDLER.postDelayed(this, 1000);
		} else {
			BaseActivity.HANDLER.removeCallbacks(this);
			AppUtils.goHome();
			activity.finish();
		}
	}
}
