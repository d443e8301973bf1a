/*
 * Gate over android.util.Log: debug and error write only while isLog is true, and String.valueOf
 * turns a null message into "null".
 */
package com.melvitix.core.util;

import android.util.Log;

public class CoreLogger {

    public static boolean isLog = true;

    public static void debug(String tag, String msg) {
        if (isLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (isLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
