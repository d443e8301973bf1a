package com.melvitix.core.base;

import android.widget.Toast;

import com.melvitix.security.SecurityChecker;

/**
 * Warns the user when the app was covered by another one (possible hijack).
 */
class BackgroundCheckCallback implements SecurityChecker.BackgroundCallback {

    private final BaseActivity activity;

    BackgroundCheckCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackground() {
        Toast.makeText(activity.getApplicationContext(), "客户端已切换到后台运行", Toast.LENGTH_LONG).show();
    }
}
