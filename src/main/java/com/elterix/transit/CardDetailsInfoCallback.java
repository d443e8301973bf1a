/*
 * Adapts an OkHttp call for one card's details to a TransitCallback; both OkHttp entry points
 * delegate to Transit, which reports errors and parses the response body, so this class only fixes
 * the result type, the code and the message.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.CardDetailsInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses CardDetailsInfo. Transport and server failures both use 10090 with the same message; the
 * IOException is not attached.
 */
public class CardDetailsInfoCallback implements Callback {
    /**
     * Receives the parsed details or the error from Transit.
     */
    public final TransitCallback callback;

    public CardDetailsInfoCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10090, "获取卡片详情信息失败"), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The subclass of TypeToken captures TransitResult<CardDetailsInfo> so Gson can rebuild
        // the nested generic type despite erasure.
        Transit.handleResponse(response, new TypeToken<TransitResult<CardDetailsInfo>>() {
        }, 10090, "获取卡片详情信息失败", this.callback);
    }
}
