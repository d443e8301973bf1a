/*
 * Holds the bridge data for one activity, built only through create because the constructor is
 * private. Alongside it sits a key and value for the whole process, set by init and shared by
 * every instance.
 */
package com.melvitix.core.bridge;

import android.app.Activity;

import com.melvitix.core.callback.ActionCallback;

/**
 * The bridge of one activity: its options and the callback that receives the bridge's messages.
 */
public class ActionBridge {

    /**
     * These are static, so the last init call applies to every bridge in the process.
     */
    private static String initKey;
    private static String initValue;

    private final Activity activity;
    private final String name;
    private final String options;
    private final ActionCallback callback;

    private ActionBridge(Activity activity, String name, String options, ActionCallback callback) {
        this.activity = activity;
        this.name = name;
        this.options = options;
        this.callback = callback;
    }

    public static void init(String key, String value) {
        initKey = key;
        initValue = value;
    }

    /**
     * Each call builds a new instance, and nothing is cached between calls.
     */
    public static ActionBridge create(Activity activity, String name, String options, ActionCallback callback) {
        return new ActionBridge(activity, name, options, callback);
    }
}
