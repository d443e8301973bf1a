/*
 * Connects an OkHttp call for service-point data to a TransitCallback. A transport failure and a
 * failed server reply both reach the caller as error 10088 through Transit.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.ServiceNetworkData;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses ServiceNetworkData. Transport and server failures both use 10088 with the same message;
 * the IOException is not attached.
 */
public class ServiceNetworkCallback implements Callback {
    public final TransitCallback callback;

    public ServiceNetworkCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // The caller gets only the code and message here, so it cannot tell a network failure from
        // a server refusal.
        Transit.reportError(new TransitException(10088, "获取服务网点信息失败"), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The anonymous subclass keeps the full generic type at run time, so the reply can be read
        // as TransitResult<ServiceNetworkData>.
        Transit.handleResponse(response, new TypeToken<TransitResult<ServiceNetworkData>>() {
        }, 10088, "获取服务网点信息失败", this.callback);
    }
}
