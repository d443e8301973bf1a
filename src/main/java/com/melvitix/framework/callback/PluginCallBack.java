/*
 * Receives a plugin result, either as an object or as a string.
 */
package com.melvitix.framework.callback;

public interface PluginCallBack {
    public void onObjectResult(Object obj);
    public void onStringResult(String str);
}
