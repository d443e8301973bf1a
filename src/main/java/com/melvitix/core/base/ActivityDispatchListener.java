/*
 * Adapts DispatchListener to an activity: each dispatch goes unchanged to the target's
 * onActivityReady, with the sending activity passed along as given.
 */
package com.melvitix.core.base;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.listener.DispatchListener;

/**
 * Hands the dispatched events to an activity.
 */
class ActivityDispatchListener implements DispatchListener {

    private final BaseActivity target;

    ActivityDispatchListener(BaseActivity target) {
        this.target = target;
    }

    @Override
    public void onDispatch(BaseActivity activity, String event, String data, ActionCallback callback) {
        target.onActivityReady(activity, event, data, callback);
    }
}
