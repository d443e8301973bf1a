package com.melvitix.core.base;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.control.EventDispatcher;

/**
 * Messages of the activity's bridge: each is sent on as an event.
 */
class ActivityBridgeCallback implements ActionCallback {

    private final BaseActivity activity;

    ActivityBridgeCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String event) {
        EventDispatcher.dispatch(activity, event, "", null);
    }
}
