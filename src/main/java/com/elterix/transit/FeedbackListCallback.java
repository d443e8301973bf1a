/*
 * Adapts an OkHttp callback for a page of feedback tickets. A transport failure becomes error
 * 10010 with the IOException. Responses are decoded by Transit.handleResponse as a TicketPager,
 * with 10072 when the server reports failure or the body is empty.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.ticket.TicketPager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FeedbackListCallback implements Callback {
    public final TransitCallback callback;

    public FeedbackListCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10010, iOException), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Transit.handleResponse(response, new TypeToken<TransitResult<TicketPager>>() {
        }, 10072, "获取意见反馈列表失败", this.callback);
    }
}
