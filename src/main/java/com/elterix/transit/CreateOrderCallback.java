/*
 * Adapts an OkHttp callback for order creation. A transport failure is reported as error 10010
 * carrying the IOException. Any response is decoded by Transit.handleResponse as an OrderNo, with
 * code 10068 for server-side or empty-body failures.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.OrderNo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CreateOrderCallback implements Callback {
    public final TransitCallback callback;
    public final Order.Type type;

    public CreateOrderCallback(TransitCallback transitCallback, Order.Type type) {
        this.callback = transitCallback;
        this.type = type;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10010, iOException), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only issueTopup selects the card-issuing message; every other order type gets the
        // recharge-order message.
        Transit.handleResponse(response, new TypeToken<TransitResult<OrderNo>>() {
        }, 10068, this.type == Order.Type.issueTopup ? "创建开卡订单失败" : "创建充值订单失败", this.callback);
    }
}
