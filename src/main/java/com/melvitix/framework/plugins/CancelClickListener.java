/*
 * Click listener for the cancel button of a self-drawn dialog; it only dismisses the dialog and
 * sends nothing to the web page.
 */
package com.melvitix.framework.plugins;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel button of the self-drawn dialog: closes it.
 */
class CancelClickListener implements View.OnClickListener {

    private final CPAlert plugin;
    private final AlertDialog dialog;

    CancelClickListener(CPAlert plugin, AlertDialog dialog) {
        this.plugin = plugin;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
