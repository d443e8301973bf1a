/*
 * Turns the OkHttp call for home page notices into a TransitCallback result; whichever of
 * onFailure or onResponse OkHttp runs, the work goes to Transit's shared error and parsing
 * helpers, with this class giving only the type, code and message.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.HomeNotifyList;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses HomeNotifyList. Transport and server failures both use 10094 with the same message; the
 * IOException is not attached.
 */
public class HomeNotifyCallback implements Callback {
    /**
     * Gets the notice list or the error that Transit reports.
     */
    public final TransitCallback callback;

    public HomeNotifyCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10094, "获取首页通知信息失败"), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // TypeToken needs this anonymous subclass to keep TransitResult<HomeNotifyList> intact at
        // run time for Gson.
        Transit.handleResponse(response, new TypeToken<TransitResult<HomeNotifyList>>() {
        }, 10094, "获取首页通知信息失败", this.callback);
    }
}
