package com.melvitix.framework.plugins;

import com.melvitix.framework.callback.CallBackString;
import com.melvitix.framework.entity.PluginEntity;

/**
 * The picture taken or chosen (base64 JPEG, "" if none) goes to the page's callback.
 */
class CapturePhotoCropCallback implements CallBackString {

    private final CPImage plugin;
    private final PluginEntity entity;

    CapturePhotoCropCallback(CPImage plugin, PluginEntity entity) {
        this.plugin = plugin;
        this.entity = entity;
    }

    @Override
    public void onString(String str) {
        if (entity.getCallback() != null) {
            entity.getCallback().onResult(str == null ? "" : str);
        }
    }
}
