package app.face.lang;

import com.dtf.face.log.RecordService;

/**
 * Records the outcome of the face, quality and raw-image API calls, one event per tag.
 */
public class FaceEventReporter {

    public static void reportError(String tag, String code, String msg, String subMsg) {
        RecordService.getInstance().recordEvent(4, "apiResult", "tag", tag, "success", "false",
                "code", code, "msg", msg, "subMsg", subMsg);
    }

    public static void reportSuccess(String tag) {
        RecordService.getInstance().recordEvent(2, "apiResult", "tag", tag, "success", "true");
    }
}
