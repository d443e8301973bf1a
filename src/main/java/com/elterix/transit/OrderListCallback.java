/*
 * Adapts an OkHttp callback for an order list. A transport failure becomes error 10010 with the
 * IOException. Responses are decoded by Transit.handleResponse as an OrderList under code 10067,
 * and a successful reply with null data yields an empty list rather than an error.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.OrderList;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OrderListCallback implements Callback {
    public final TransitCallback callback;

    public OrderListCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10010, iOException), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Transit.handleResponse(response, new TypeToken<TransitResult<OrderList>>() {
        }, 10067, "获取订单详情失败", this.callback);
    }
}
