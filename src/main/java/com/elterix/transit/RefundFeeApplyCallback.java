/*
 * Adapts an OkHttp callback for a service-fee refund application. A transport failure becomes
 * error 10010 with the IOException. Responses are decoded by Transit.handleResponse as an OrderNo,
 * with 10058 when the server rejects the application or the body is empty.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.OrderNo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RefundFeeApplyCallback implements Callback {
    public final TransitCallback callback;

    public RefundFeeApplyCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10010, iOException), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Transit.handleResponse(response, new TypeToken<TransitResult<OrderNo>>() {
        }, 10058, "申请退服务费失败", this.callback);
    }
}
