package com.melvitix.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvitix.core.util.AppConfig;

/**
 * Home key (ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey"): the app goes to the background.
 */
public class HomeKeyEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason"))) {
            AppConfig.activityVisible = false;
        }
    }
}
