/*
 * Implements OkHttp's Callback for plain, unencrypted replies, using the same branches as the
 * anonymous callback in PayAPIClient. Those branches cover connection errors, other network
 * errors, non-2xx responses, empty or unparseable bodies, and code "20000" against every other
 * code.
 */
package com.melvitix.jhsmk.business.payment.payutils;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.api.http.ResponseData;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PayAPIClientCallback implements Callback {


    @Override
    public void onFailure(Call call, IOException e) {
        String message = e.getMessage();
        // Connection failures are told apart from other network errors by their message text.
        if (message != null && message.contains("Failed to connect to")) {
            throw null;
        } else {
            message = "网络请求失败，[" + message + "]";
            throw null;
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // string() consumes the body, so it can be read only once. requireNonNull turns a
            // missing body into a NullPointerException.
            String responseBodyStr = Objects.requireNonNull(response.body()).string();
            ResponseData resultData;
            try {
                resultData = JSON.parseObject(responseBodyStr, ResponseData.class);
                // A null parse result is turned into an exception, so it takes the same path as
                // malformed JSON.
                if (resultData == null) {
                    throw new Exception("返回报文为空");
                }
            } catch (Exception e) {
                e.getMessage();
                throw null;
            }
            if ("20000".equals(resultData.getCode())) {
                resultData.getData();
                throw null;
            } else {
                resultData.getMessage();
                throw null;
            }
        } else {
            throw null;
        }
    }


}
