/*
 * A callback interface with one method, onPayComplete, that takes no arguments and returns
 * nothing.
 */
package com.melvitix.jhsmk.listener;

public interface OnPayCompleteListener {
    void onPayComplete();
}
