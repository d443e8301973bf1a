/*
 * Answers a confirmed exit dialog by sending the "Control|Exit" event, with the control activity
 * as sender, to every listener registered with EventDispatcher.
 */
package com.melvitix.core.control;

import com.melvitix.core.callback.ActionCallback;

/**
 * The user confirmed the exit dialog.
 */
class ExitDialogCallback implements ActionCallback {

    private final ActionControl control;

    ExitDialogCallback(ActionControl control) {
        this.control = control;
    }

    @Override
    public void onResult(String result) {
        EventDispatcher.dispatch(control, "Control|Exit", "", null);
    }
}
