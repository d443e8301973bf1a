/*
 * Passes the string extra "key_act_result" from the intent returned by a started page to the web
 * page's callback.
 */
package com.melvitix.framework.plugins;

import android.content.Intent;

import com.melvitix.framework.callback.CallBackIntent;
import com.melvitix.framework.entity.PluginEntity;

/**
 * The started page returned: its result ("key_act_result") goes to the page's callback.
 */
class ActionResultCallback implements CallBackIntent {

    private final CPAction plugin;
    private final PluginEntity entity;

    ActionResultCallback(CPAction plugin, PluginEntity entity) {
        this.plugin = plugin;
        this.entity = entity;
    }

    @Override
    public void onIntent(Intent intent) {
        // A page that returns nothing gives a null intent; then result stays null and the callback
        // gets "" instead, so the page never receives null.
        String result = intent == null ? null : intent.getStringExtra("key_act_result");
        if (entity.getCallback() != null) {
            entity.getCallback().onResult(result == null ? "" : result);
        }
    }
}
