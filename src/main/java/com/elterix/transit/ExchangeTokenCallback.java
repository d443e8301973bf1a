/*
 * Adapts an OkHttp callback for the Alipay real-name lookup. A transport failure becomes error
 * 10010 wrapping the IOException. Responses are decoded by Transit.handleResponse into an AliInfo,
 * with 10065 for server-side rejections or an empty body.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.AliInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ExchangeTokenCallback implements Callback {
    public final TransitCallback callback;

    public ExchangeTokenCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10010, iOException), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Transit.handleResponse(response, new TypeToken<TransitResult<AliInfo>>() {
        }, 10065, "获取支付宝实名信息失败", this.callback);
    }
}
