/*
 * Receives response data; onResult forwards a string result unchanged to onResponse.
 */
package com.melvitix.framework.callback;

public interface WVJBResponseCallback {
    /**
     * 响应回调
     * @param responseData 响应数据
     */
    public void onResponse(Object responseData);

    default void onResult(String result) {
        onResponse(result);
    }
}
