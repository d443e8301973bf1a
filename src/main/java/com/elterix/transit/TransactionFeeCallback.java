/*
 * Adapts an OkHttp callback for a transaction-fee query. A transport failure becomes error 10010
 * with the IOException. Responses are decoded by Transit.handleResponse as a TransactionFee under
 * code 10068.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.TransactionFee;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TransactionFeeCallback implements Callback {
    public final TransitCallback callback;
    public final Order.Type type;

    public TransactionFeeCallback(TransitCallback transitCallback, Order.Type type) {
        this.callback = transitCallback;
        this.type = type;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10010, iOException), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The order type only selects the error text: issueTopup gets the card-issuing fee
        // message, and any other type gets the recharge fee message.
        Transit.handleResponse(response, new TypeToken<TransitResult<TransactionFee>>() {
        }, 10068, this.type == Order.Type.issueTopup ? "获取开卡费用失败" : "获取充值费用失败", this.callback);
    }
}
