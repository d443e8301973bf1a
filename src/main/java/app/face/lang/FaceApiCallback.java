/*
 * Reports the outcome of a face API call to FaceEventReporter under the "FACE" tag: errors with
 * their codes and messages, success without the response.
 */
package app.face.lang;

import com.dtf.face.network.APICallback;

public final class FaceApiCallback implements APICallback<String> {
    @Override
    public void onError(String errCode, String errMsg, String subErrMsg) {
        FaceEventReporter.reportError("FACE", errCode, errMsg, subErrMsg);
    }

    @Override
    public void onSuccess(String response) {
        FaceEventReporter.reportSuccess("FACE");
    }
}
