/*
 * Turns an OkHttp async result into ApiCallback calls for plain JSON replies, and
 * APIClient.httpGet uses it. Transport errors, unsuccessful statuses and unparsable bodies all go
 * to onFailure with a message. Only code 20000 reaches onSuccess, and codes flagged by
 * needsRelogin also clear the login cache.
 */
package com.melvitix.jhsmk.api.http;

import com.alibaba.fastjson.JSON;

import app.request.callback.ApiCallback;
import app.common.UserSession;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ApiCallbackAdapter implements Callback {

	public final APIClient apiClient;
	public final ApiCallback callback;

	public ApiCallbackAdapter(APIClient apiClient, ApiCallback callback) {
		this.apiClient = apiClient;
		this.callback = callback;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		// Unlike the inline POST handler, a message containing Canceled is still reported as a
		// failure here.
		String message = e.getMessage();
		if (message != null) {
			if (message.contains("Failed to connect to")) {
				callback.onFailure("网络请求失败，[连不上网络啦]");
			} else {
				callback.onFailure("网络请求失败，[" + message + "]");
			}
		} else {
			callback.onFailure("网络请求失败");
		}
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			String result = Objects.requireNonNull(response.body()).string();

			ResponseData data = null;
			try {
				// The body is parsed directly with no decryption step, so encrypted replies would
				// fail here.
				data = JSON.parseObject(result, ResponseData.class);
				if (data == null) {
					throw new Exception("返回报文为空");
				}
			} catch (Exception e) {
				callback.onFailure("解析数据失败，" + e.getMessage());
				return;
			}

			if ("20000".equals(data.getCode())) {
				callback.onSuccess(data.getData());
			} else {
				callback.onFailure(data.getMessage());
				if (apiClient.needsRelogin(data)) {
					UserSession.clearLoginCache();
				}
			}
		} else {
			// The unread response is closed explicitly before the failure is reported.
			response.close();
			callback.onFailure("服务器打了个瞌睡");
		}
	}
}
