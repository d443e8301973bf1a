/*
 * Adapts an OkHttp callback for marking a feedback ticket as resolved. A transport failure becomes
 * error 10010 with the IOException. Responses are decoded by Transit.handleResponse as a
 * String-to-String map, with 10072 for server-side failure or an empty body.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ResolveTicketCallback implements Callback {
    public final TransitCallback callback;

    public ResolveTicketCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10010, iOException), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Transit.handleResponse(response, new TypeToken<TransitResult<Map<String, String>>>() {
        }, 10072, "尝试解决问题反馈出错", this.callback);
    }
}
