package com.melvitix.framework.intf;

import android.app.Activity;

import com.melvitix.framework.callback.WVJBResponseCallback;
import com.melvitix.framework.web.CSIIWebView;

/**
 * Entry of the web page's calls into native plugins.
 */
public interface PluginInterface {

    void exec(String plugin, String action, Object data, WVJBResponseCallback resCallback);

    void initialize(CSIIWebView webView);

    void initialize(Activity activity);
}
