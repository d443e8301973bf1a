package com.melvitix.core.listener;

import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.callback.ActionCallback;

/**
 * Receives the events sent through EventDispatcher.
 */
public interface DispatchListener {

    void onDispatch(BaseActivity activity, String event, String data, ActionCallback callback);
}
