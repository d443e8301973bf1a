/*
 * Adapts DispatchListener to a fragment: each dispatch goes unchanged to the target fragment's
 * onActivityReady, together with the sending activity.
 */
package com.melvitix.core.base;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.listener.DispatchListener;

/**
 * Hands the dispatched events to a fragment.
 */
class FragmentDispatchListener implements DispatchListener {

    private final BaseFragment target;

    FragmentDispatchListener(BaseFragment target) {
        this.target = target;
    }

    @Override
    public void onDispatch(BaseActivity activity, String event, String data, ActionCallback callback) {
        target.onActivityReady(activity, event, data, callback);
    }
}
