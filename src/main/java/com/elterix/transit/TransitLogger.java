package com.elterix.transit;

import android.text.TextUtils;

/**
 * The log methods check the logging switch but write nothing.
 */
public class TransitLogger {

    public static final String TAG = "Transit-SDK";

    public static void d(String message) {
        // Every overload uses the same gate: the logging switch must be on and the message must be
        // non-empty. A Throwable with a null or empty message never passes.
        if (Transit.isLoggable2() && !TextUtils.isEmpty(message)) {
        }
    }

    public static void d(String message, Throwable t) {
        if (Transit.isLoggable2() && !TextUtils.isEmpty(message)) {
        }
    }

    public static void e(String message) {
        if (Transit.isLoggable2() && !TextUtils.isEmpty(message)) {
        }
    }

    public static void e(String message, Throwable t) {
        if (Transit.isLoggable2() && !TextUtils.isEmpty(message)) {
        }
    }

    public static void i(String message) {
        if (Transit.isLoggable2() && !TextUtils.isEmpty(message)) {
        }
    }

    public static void i(String message, Throwable t) {
        if (Transit.isLoggable2() && !TextUtils.isEmpty(message)) {
        }
    }
}
