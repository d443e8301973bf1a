package app.face.lang;

import android.content.Context;

import com.dtf.face.log.RecordService;

/**
 * Handles errors that end a verification before its result goes back to the caller.
 */
public class SdkErrorHandler {

    // Z1040 (the session's authorisation failed) is recorded with whether a context was still there.
    public static void handleAuthError(Context context) {
        RecordService.getInstance().recordEvent(4, "authError", "hasContext", String.valueOf(context != null));
    }
}
