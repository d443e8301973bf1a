/*
 * Button listener for the OK button of a system confirm dialog; pressing it answers the web page's
 * callback with an empty string, and a missing callback makes the press do nothing.
 */
package com.melvitix.framework.plugins;

import android.content.DialogInterface;

import com.melvitix.framework.entity.PluginEntity;

/**
 * OK of the system dialog: the page's callback is answered.
 */
class DefaultConfirmClickListener implements DialogInterface.OnClickListener {

    private final CPAlert plugin;
    private final PluginEntity entity;

    DefaultConfirmClickListener(CPAlert plugin, PluginEntity entity) {
        this.plugin = plugin;
        this.entity = entity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (entity.getCallback() != null) {
            entity.getCallback().onResult("");
        }
    }
}
