package com.melvitix.framework.plugins;

/**
 * The value picked in a picker dialog.
 */
public interface OnSelectCallback {

    void getResult(String result);
}
