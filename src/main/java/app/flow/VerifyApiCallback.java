/*
 * A network callback that forwards a prepared Message to the loading activity's handler j, sending
 * it unchanged on success and marked as failed on error.
 */
package app.flow;

import android.os.Message;

import com.dtf.face.network.APICallback;
import com.dtf.face.ui.FaceLoadingActivity;

public class VerifyApiCallback implements APICallback {
    public final FaceLoadingActivity loadingActivity;
    public final Message message;

    public VerifyApiCallback(FaceLoadingActivity faceLoadingActivity, Message message) {
        loadingActivity = faceLoadingActivity;
        this.message = message;
    }

    @Override
    public void onError(String errorCode, String errorMsg, String errorDetail) {
        final Message failMessage = this.message;
        // An arg1 of 1 marks the failure for the receiver; on success, arg1 keeps whatever value
        // the caller set.
        failMessage.arg1 = 1;
        loadingActivity.j.sendMessage(failMessage);
    }

    @Override
    public void onSuccess(Object data) {
        String results = (String) data;

        loadingActivity.j.sendMessage(message);
    }
}
