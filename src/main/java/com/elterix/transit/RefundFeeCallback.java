/*
 * Adapts an OkHttp callback that fetches refundable service-fee details. A transport failure
 * becomes error 10010 with the IOException. Responses are decoded by Transit.handleResponse into a
 * CardRefundInfo, with 10057 for server-side failure or an empty body.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.CardRefundInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RefundFeeCallback implements Callback {
    public final TransitCallback callback;

    public RefundFeeCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10010, iOException), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Transit.handleResponse(response, new TypeToken<TransitResult<CardRefundInfo>>() {
        }, 10057, "获取可退服务费信息失败", this.callback);
    }
}
