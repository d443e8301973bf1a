/*
 * Reports the outcome of a quality API call to FaceEventReporter under the "QUALITY" tag: errors
 * with codes and messages, success without the response.
 */
package app.face.lang;

import com.dtf.face.network.APICallback;

public final class QualityApiCallback implements APICallback<String> {
    @Override
    public void onError(String errCode, String errMsg, String subErrMsg) {
        FaceEventReporter.reportError("QUALITY", errCode, errMsg, subErrMsg);
    }

    @Override
    public void onSuccess(String response) {
        FaceEventReporter.reportSuccess("QUALITY");
    }
}
