package com.melvitix.core.control;

import android.content.Intent;
import android.os.Bundle;

import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.listener.DispatchListener;
import com.melvitix.core.util.CoreLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Routes actions and events.
 * <ul>
 * <li>dispatch(activity, "F", actionId, params, callback) opens the action screen: action id "Module_Name" is the
 * fragment com.action.&lt;module&gt;.&lt;Name&gt;Fragment, shown in an ActionActivity; it reads the params from
 * its arguments under "key_fragment_params".</li>
 * <li>dispatch(activity, event, data, callback) hands the event ("Area|Event") to every registered listener.</li>
 * </ul>
 */
public class EventDispatcher {

    public static final String TYPE_FRAGMENT = "F";

    /** The action shown at start-up. */
    public static final String LAUNCH_ACTION = "Loading_SplashScreen";

    private static final List<DispatchListener> listeners = new ArrayList<DispatchListener>();

    public static synchronized void register(DispatchListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregister(DispatchListener listener) {
        listeners.remove(listener);
    }

    public static void dispatch(BaseActivity activity, String event, String data, ActionCallback callback) {
        List<DispatchListener> copy;
        synchronized (EventDispatcher.class) {
            copy = new ArrayList<DispatchListener>(listeners);
        }
        for (DispatchListener listener : copy) {
            listener.onDispatch(activity, event, data, callback);
        }
    }

    public static void dispatch(BaseActivity activity, String type, String actionId, String params,
                                ActionCallback callback) {
        open(activity, actionId, params, false);
    }

    /** Opens the start-up action, full screen when the flag is set. */
    public static void dispatchWithFlag(BaseActivity activity, String type, boolean fullScreen, String params,
                                        ActionCallback callback) {
        open(activity, LAUNCH_ACTION, params, fullScreen);
    }

    private static void open(BaseActivity activity, String actionId, String params, boolean fullScreen) {
        if (activity == null || createFragment(actionId, params) == null) {
            return;
        }
        Intent intent = new Intent(activity, ActionActivity.class);
        intent.putExtra(ActionActivity.KEY_ACTION_ID, actionId);
        intent.putExtra(ActionActivity.KEY_PARAMS, params == null ? "" : params);
        intent.putExtra(ActionActivity.KEY_FULL_SCREEN, fullScreen);
        activity.startActivity(intent);
    }

    /** The fragment of an action id "Module_Name", with the params as its arguments; null if there is none. */
    public static BaseFragment createFragment(String actionId, String params) {
        int split = actionId == null ? -1 : actionId.indexOf('_');
        if (split <= 0) {
            CoreLogger.error("EventDispatcher", "bad action id: " + actionId);
            return null;
        }
        String className = "com.action." + actionId.substring(0, split).toLowerCase(Locale.ROOT) + "."
                + actionId.substring(split + 1) + "Fragment";
        try {
            BaseFragment fragment = (BaseFragment) Class.forName(className).newInstance();
            Bundle args = new Bundle();
            args.putString("key_fragment_params", params == null ? "" : params);
            fragment.setArguments(args);
            return fragment;
        } catch (Exception e) {
            CoreLogger.error("EventDispatcher", "no action " + actionId + ": " + e);
            return null;
        }
    }
}
