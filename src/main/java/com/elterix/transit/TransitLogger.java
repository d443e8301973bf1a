/*
 * Thin static wrapper over android.util.Log with debug, error and info levels, each with and
 * without a Throwable.
 */
package com.elterix.transit;

import android.text.TextUtils;
import android.util.Log;

/**
 * Writes to the Android log under TAG while the logging switch is on.
 */
public class TransitLogger {

    /**
     * One shared tag lets all SDK output be filtered with a single logcat filter.
     */
    public static final String TAG = "Transit-SDK";

    public static void d(String message) {
        // Null or empty messages are dropped even when logging is on.
        if (Transit.isLoggable() && !TextUtils.isEmpty(message)) {
            Log.d(TAG, message);
        }
    }

    public static void d(String message, Throwable t) {
        // A throwable passed with an empty message is not logged either, since the message check
        // gates the whole call.
        if (Transit.isLoggable() && !TextUtils.isEmpty(message)) {
            Log.d(TAG, message, t);
        }
    }

    public static void e(String message) {
        if (Transit.isLoggable() && !TextUtils.isEmpty(message)) {
            Log.e(TAG, message);
        }
    }

    public static void e(String message, Throwable t) {
        if (Transit.isLoggable() && !TextUtils.isEmpty(message)) {
            Log.e(TAG, message, t);
        }
    }

    public static void i(String message) {
        if (Transit.isLoggable() && !TextUtils.isEmpty(message)) {
            Log.i(TAG, message);
        }
    }

    public static void i(String message, Throwable t) {
        if (Transit.isLoggable() && !TextUtils.isEmpty(message)) {
            Log.i(TAG, message, t);
        }
    }
}
