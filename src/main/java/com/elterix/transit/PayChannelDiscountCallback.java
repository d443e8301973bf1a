/*
 * Links the OkHttp call for payment channel discounts to a TransitCallback; both OkHttp outcomes
 * are delegated to Transit, which reports the error or parses the body, so this class only names
 * the result type, its code and its message.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.PayChannelDiscountList;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses PayChannelDiscountList. Transport and server failures both use 10089 with the same
 * message; the IOException is not attached.
 */
public class PayChannelDiscountCallback implements Callback {
    /**
     * Where Transit delivers the discount list or the failure.
     */
    public final TransitCallback callback;

    public PayChannelDiscountCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10089, "获取支付渠道优惠信息"), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Creating an anonymous TypeToken subclass preserves the full generic type
        // TransitResult<PayChannelDiscountList> for Gson, which a plain class literal would lose.
        Transit.handleResponse(response, new TypeToken<TransitResult<PayChannelDiscountList>>() {
        }, 10089, "获取支付渠道优惠信息", this.callback);
    }
}
