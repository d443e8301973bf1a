/*
 * Adapts an OkHttp callback for an Alipay authorization token. A transport failure becomes error
 * 10010 with the IOException. Responses are decoded by Transit.handleResponse into a plain String
 * token, with 10065 when the server reports failure or returns an empty body.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PayAuthTokenCallback implements Callback {
    public final TransitCallback callback;

    public PayAuthTokenCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10010, iOException), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Transit.handleResponse(response, new TypeToken<TransitResult<String>>() {
        }, 10065, "获取支付宝授权TOKEN失败", this.callback);
    }
}
