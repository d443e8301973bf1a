/*
 * Wraps android.util.Log so that debug and error output can be switched off globally through the
 * static isLog flag, which is on by default.
 */
package com.melvitix.framework.util;

import android.util.Log;

/**
 * Log of the web framework (switched by CSIIWebView.setIsLog).
 */
public class Logger {

    public static boolean isLog = true;

    public static void debug(String tag, String msg) {
        if (isLog) {
            // String.valueOf writes a null message as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (isLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
