/*
 * Adapts an OkHttp callback for the SDK UI configuration. Responses are decoded by
 * Transit.handleResponse as a TransitResultList of AppUIConfigList under code 10080.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.AppUIConfigList;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SdkUIConfigCallback implements Callback {
    public final TransitCallback callback;

    public SdkUIConfigCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // Transport failure uses the same 10080 code and fixed message as a failed response, and
        // the IOException is not attached.
        Transit.reportError(new TransitException(10080, "获取初始化数据失败"), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Transit.handleResponse(response, new TypeToken<TransitResult<TransitResultList<AppUIConfigList>>>() {
        }, 10080, "获取初始化数据失败", this.callback);
    }
}
