// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's event log, with only the members the project's code uses.
package com.dtf.face.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class RecordService {
    public static boolean NEED_FILE_LOG;
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void initLogEnv() {
    }

    /** Logs one event: a level and a tag followed by key/value pairs. */
    public void recordEvent(int level, String tag, String... keyValues) {
        StringBuilder sb = new StringBuilder(tag);
        for (String s : keyValues) {
            sb.append(' ').append(s);
        }
        Log.println(level < 2 ? Log.DEBUG : level < 4 ? Log.INFO : Log.WARN, "RecordService", sb.toString());
    }

    public void recordException(Throwable e) {
        Log.w("RecordService", getStackTraceString(e));
    }

    public void flush(boolean sync) {
    }

    public static String getStackTraceString(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
