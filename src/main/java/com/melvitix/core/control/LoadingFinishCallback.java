/*
 * Opens MainActivity from the control activity once the splash reports back; the result text is
 * ignored, so any answer leads to the home screen.
 */
package com.melvitix.core.control;

import android.content.Intent;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.jhsmk.ui.MainActivity;

/**
 * The splash is gone: the home screen opens.
 */
class LoadingFinishCallback implements ActionCallback {

    private final ActionControl control;

    LoadingFinishCallback(ActionControl control) {
        this.control = control;
    }

    @Override
    public void onResult(String result) {
        control.startActivity(new Intent(control, MainActivity.class));
    }
}
