package com.elterix.transit.oem;

import com.elterix.transit.TransitLogger;

import java.util.Map;

/**
 * Logs the parameters sent to a wallet, one "key=value" per entry after the given prefix.
 */
public final class ParamLogger {

    private ParamLogger() {
    }

    public static void logParams(Map<String, String> params, StringBuilder prefix) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            prefix.append(entry.getKey()).append('=').append(entry.getValue()).append(' ');
        }
        TransitLogger.d(prefix.toString());
    }
}
