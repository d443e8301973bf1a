/*
 * Advertisement splash screen that requests banner content whenever it resumes and later moves on
 * to either the account flow or the old main screen. A Countdown created in initData reads and
 * decrements remainingSeconds and writes the label into timeText. The shared static handler is
 * where that countdown is posted, and onDestroy clears it so no tick reaches a finished screen.
 * goNext is the single exit, used by the countdown and the skip button.
 */
package com.belnovan.jinhua.app.business;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.security.common.track.RPTrack;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.business.main.old.MainOldActivity_;
import com.gyf.immersionbar.ImmersionBar;

import shared.common.app.core.data.AdvertiseResultTask;
import shared.common.app.core.util.AccountNavigator;
import shared.common.app.core.util.PreferenceStore;

/**
 * 广告页
 */
@SuppressLint("NonConstantResourceId")
public class AdvertiseActivity extends BaseActivity {

    /**
     * Static and created with no Looper argument, so it is bound to the Looper of the thread that
     * loads this class, and it is shared by every instance of the screen.
     */
    public static final Handler uiHandler = new Handler();

    public Runnable countdownTask;

    /**
     * Starting value for the countdown: Countdown shows "5s" and then decrements, so the labels
     * run 5, 4, 3, 2, 1 before goNext.
     */
    public int remainingSeconds = 5;

    public TextView timeText;

    public ImageView launchImage;

    @Override
    public void initView() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void initData() {
        countdownTask = new Countdown(this);
    }

    public void loadAdvertisement() {
        // Blocking request, so it has to run off the main thread; the result is handed to the UI
        // thread on the next line.
        ApiResponse response = RPTrack.getBannerPage("4", 1, 10);
        runOnUiThread(new AdvertiseResultTask(this, response));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first. In the AdvertiseActivity_ subclass this
        // dispatches to the background override.
        loadAdvertisement();
    }

    public final void goNext() {
        // The flag defaults to true, so when the preference was never written the account
        // navigator path is taken.
        if (PreferenceStore.getInstance().preferences.getBoolean("version_change", true)) {
            AccountNavigator.navigate(this);
        } else {
            startActivity(new Intent(this, MainOldActivity_.class));
        }
        // Finishes on both branches, so back from the next screen never returns here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so it cannot call goNext or touch timeText after
        // destruction.
        if (uiHandler != null) uiHandler.removeCallbacks(countdownTask);
    }
}
