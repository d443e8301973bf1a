/*
 * Adapts an OkHttp callback for submitting feedback. A transport failure becomes error 10010 with
 * the IOException. Responses are decoded by Transit.handleResponse as a String-to-String map, with
 * 10072 when the server rejects the submission or the body is empty.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SendFeedbackCallback implements Callback {
    public final TransitCallback callback;

    public SendFeedbackCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10010, iOException), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Transit.handleResponse(response, new TypeToken<TransitResult<Map<String, String>>>() {
        }, 10072, "发送意见反馈失败", this.callback);
    }
}
