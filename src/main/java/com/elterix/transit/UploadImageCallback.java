/*
 * Adapts an OkHttp callback for uploading a feedback image. A transport failure becomes error
 * 10010 with the IOException. Responses are decoded by Transit.handleResponse into a TicketFile,
 * with 10072 when the server rejects the upload or returns an empty body.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.ticket.TicketFile;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UploadImageCallback implements Callback {
    public final TransitCallback callback;

    public UploadImageCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10010, iOException), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Transit.handleResponse(response, new TypeToken<TransitResult<TicketFile>>() {
        }, 10072, "图片上传失败", this.callback);
    }
}
