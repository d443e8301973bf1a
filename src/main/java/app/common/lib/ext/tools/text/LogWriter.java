package app.common.lib.ext.tools.text;

import android.util.Log;

/**
 * Writes one line to the log under a tag.
 */
public final class LogWriter {

    public static void write(String tag, String msg) {
        Log.i(tag == null ? "LogWriter" : tag, msg == null ? "" : msg);
    }
}
