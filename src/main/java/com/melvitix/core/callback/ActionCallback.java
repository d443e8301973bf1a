package com.melvitix.core.callback;

/**
 * Answer of an action or event: the receiver hands its result back as a string.
 */
public interface ActionCallback {

    void onResult(String result);
}
