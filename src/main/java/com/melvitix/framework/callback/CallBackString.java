/*
 * Callback that receives a single String through onString.
 */
package com.melvitix.framework.callback;

public interface CallBackString {
    public void onString(String str);
}
