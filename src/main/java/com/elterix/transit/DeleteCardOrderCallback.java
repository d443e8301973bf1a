/*
 * Adapts an OkHttp callback for a card-deletion request. A transport failure becomes error 10010
 * wrapping the IOException. Responses go through Transit.handleResponse, decoded as a
 * RefundTicket, with 10060 used when the server rejects the request or the body is empty.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.RefundTicket;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DeleteCardOrderCallback implements Callback {
    public final TransitCallback callback;

    public DeleteCardOrderCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10010, iOException), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Transit.handleResponse(response, new TypeToken<TransitResult<RefundTicket>>() {
        }, 10060, "申请退卡失败", this.callback);
    }
}
