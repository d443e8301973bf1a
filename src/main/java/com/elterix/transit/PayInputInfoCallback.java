/*
 * Hands the OkHttp call that fetches the payment input check data to a TransitCallback; failure
 * and response each go to Transit's shared helpers, leaving this class to give only the parsed
 * type, the error code and the message.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.PayInputResultInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses PayInputResultInfo. Transport and server failures both use 10086 with the same message;
 * the IOException is not attached.
 */
public class PayInputInfoCallback implements Callback {
    /**
     * The listener Transit notifies with the check data or the error.
     */
    public final TransitCallback callback;

    public PayInputInfoCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10086, "获取支付宝校验信息失败"), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The anonymous subclass lets TypeToken keep TransitResult<PayInputResultInfo> as a
        // generic type at run time, so Gson can parse the nested data.
        Transit.handleResponse(response, new TypeToken<TransitResult<PayInputResultInfo>>() {
        }, 10086, "获取支付宝校验信息失败", this.callback);
    }
}
