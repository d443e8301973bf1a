/*
 * Connects the OkHttp call that checks a special card holder's identity to a TransitCallback;
 * failure and response both pass through Transit's helpers, so the class only chooses the parsed
 * type and the shared code and message for errors.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.SpecialCardVerificationInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses SpecialCardVerificationInfo. Transport and server failures both use 10085 with the same
 * message; the IOException is not attached.
 */
public class CheckSpecialCardCallback implements Callback {
    /**
     * The listener that Transit notifies with the verification result or its error.
     */
    public final TransitCallback callback;

    public CheckSpecialCardCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Transit.reportError(new TransitException(10085, "特种卡身份校验失败"), this.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The empty anonymous subclass is what lets TypeToken keep the generic argument
        // SpecialCardVerificationInfo, which a Class object could not carry after erasure.
        Transit.handleResponse(response, new TypeToken<TransitResult<SpecialCardVerificationInfo>>() {
        }, 10085, "特种卡身份校验失败", this.callback);
    }
}
