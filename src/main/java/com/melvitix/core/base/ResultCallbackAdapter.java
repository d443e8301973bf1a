/*
 * Wraps an ActivityResultCallback as a CallBackIntent: the returned intent is passed straight to
 * the callback.
 */
package com.melvitix.core.base;

import android.content.Intent;

import com.melvitix.core.callback.ActivityResultCallback;
import com.melvitix.framework.callback.CallBackIntent;

/**
 * Hands the result of a started page to the caller's callback.
 */
class ResultCallbackAdapter implements CallBackIntent {

    private final BaseActivity activity;
    private final ActivityResultCallback callback;

    ResultCallbackAdapter(BaseActivity activity, ActivityResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onIntent(Intent intent) {
        // With a null callback the result is dropped without error.
        if (callback != null) {
            callback.onActivityResult(intent);
        }
    }
}
