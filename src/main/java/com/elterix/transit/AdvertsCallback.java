/*
 * Bridges an OkHttp call for advert slots to the caller's TransitCallback: OkHttp invokes
 * onFailure or onResponse for the call, and each path hands off to Transit's shared helpers, so
 * the class supplies only the result type, its error code and its message.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.AdvertsList;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses AdvertsList. Transport and server failures both use 10093 with the same message; the
 * IOException is not attached.
 */
public class AdvertsCallback implements Callback {
    /**
     * The caller's listener; every outcome of the call is routed to it through Transit.
     */
    public final TransitCallback callback;

    public AdvertsCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10093, "获取广告位信息失败"), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The anonymous TypeToken subclass keeps TransitResult<AdvertsList> as a full generic type
        // at run time, which erasure would lose with a plain class literal.
        Transit.handleResponse(response, new TypeToken<TransitResult<AdvertsList>>() {
        }, 10093, "获取广告位信息失败", this.callback);
    }
}
