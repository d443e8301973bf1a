package com.melvitix.framework.plugins;

import android.content.DialogInterface;

/**
 * Cancel of the system dialog: it closes, the page gets no answer.
 */
class DefaultCancelClickListener implements DialogInterface.OnClickListener {

    private final CPAlert plugin;

    DefaultCancelClickListener(CPAlert plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
