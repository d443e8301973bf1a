/*
 * Click listener for the OK button of a self-drawn alert: it answers the web page's callback with
 * an empty string when a callback was supplied, and does not dismiss the dialog itself.
 */
package com.melvitix.framework.plugins;

import android.view.View;

import com.melvitix.framework.entity.PluginEntity;

/**
 * OK of the self-drawn dialog: the page's callback is answered.
 */
class CustomAlertClickListener implements View.OnClickListener {

    private final CPAlert plugin;
    private final PluginEntity entity;

    CustomAlertClickListener(CPAlert plugin, PluginEntity entity) {
        this.plugin = plugin;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (entity.getCallback() != null) {
            entity.getCallback().onResult("");
        }
    }
}
