/*
 * Click listener for the confirm button of a self-drawn dialog: it dismisses the dialog first,
 * then forwards the same click to an optional wrapped listener.
 */
package com.melvitix.framework.plugins;

import android.app.AlertDialog;
import android.view.View;

/**
 * Confirm button of the self-drawn dialog: closes it and runs the given listener.
 */
class ConfirmClickListener implements View.OnClickListener {

    private final CPAlert plugin;
    private final AlertDialog dialog;
    private final View.OnClickListener listener;

    ConfirmClickListener(CPAlert plugin, AlertDialog dialog, View.OnClickListener listener) {
        this.plugin = plugin;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A null listener is allowed; the button then only closes the dialog.
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
