/*
 * Sends JSON requests to a gateway whose base URL comes from the citycard.server system property,
 * using one shared OkHttp client with 15-second timeouts. GET puts the params in the query string.
 * POST first lets buildBody add fixed organisation, merchant and scene fields, optionally
 * AES-wrapping them, and then buildHeaders signs the same params. Async calls report through
 * ApiCallback, while postSync returns a ResponseData. Replies whose code needsRelogin flags clear
 * the login cache.
 */
package com.melvitix.jhsmk.api.http;

import android.net.Uri;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.pool.AppUtils;
import app.request.callback.ApiCallback;
import app.request.callback.NoOpHttpLogger;
import app.common.UserSession;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class APIClient {

	public static APIClient instance = null;

	public final OkHttpClient client;

	/**
	 * Lazily creates the shared client on first call. The second null check inside the class lock
	 * stops two threads that both saw null from each building one.
	 */
	public static APIClient getInstance() {
		if (instance == null) {
			synchronized (APIClient.class) {
				if (instance == null) {
					instance = new APIClient();
				}
			}
		}
		return instance;
	}

	/**
	 * Field initializers run before the constructor body, so this interceptor already exists when
	 * the client is built. At BODY level it hands each call's headers and bodies to its logger.
	 */
	public HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(NoOpHttpLogger.INSTANCE).setLevel(HttpLoggingInterceptor.Level.BODY);

	public APIClient() {
		// retryOnConnectionFailure lets OkHttp retry some connection problems before onFailure is
		// reached.
		this.client = new OkHttpClient.Builder()
				.connectTimeout(15, TimeUnit.SECONDS)
				.writeTimeout(15, TimeUnit.SECONDS)
				.readTimeout(15, TimeUnit.SECONDS)
				.connectionPool(new ConnectionPool())
				.addNetworkInterceptor(loggingInterceptor)
				.retryOnConnectionFailure(true)
				.build();
	}

	/**
	 * GET
	 */
	public Call httpGet(String request, final JSONObject params, final ApiCallback callback) {
		String url = System.getProperty("citycard.server", "https://gateway.example") + request;
		StringBuilder sb = new StringBuilder();
		if (params.size() > 0) {
			url += "?";
		}
		// Each name and value is percent-encoded. For example, {a:"1", b:"x y"} gives ?a=1&b=x%20y
		// once the trailing & is removed below.
		for(String name : params.keySet()) {
			sb.append(Uri.encode(name)).append("=").append(Uri.encode(params.getString(name)));
			sb.append("&");
		}
		if (params.size() > 0) {
			sb.deleteCharAt(sb.lastIndexOf("&"));
		}
		url += sb.toString();
		// GET never calls buildBody, so the signature built in buildHeaders covers only the
		// caller's own params.
		Request httpRequest = new Request.Builder().get()
				.headers(buildHeaders(params, false, false))
				.url(url).build();
		final Call call = this.client.newCall(httpRequest);
		call.enqueue(new ApiCallbackAdapter(this, callback) {
		});
		return call;
	}

	/**
	 * POST
	 */
	public Call httpPost(String request, final JSONObject params, final ApiCallback callback, boolean encrypt) {
		// buildBody must run before buildHeaders. It adds orgId, merchant and sceneInfo to params,
		// and the signature is computed over that changed map.
		RequestBody body = buildBody(params, encrypt);
		Headers headers = buildHeaders(params, encrypt, true);
		Request httpRequest = new Request.Builder().post(body) // post请求
				.headers(headers)
				.tag("httpDefault")
				.url(System.getProperty("citycard.server", "https://gateway.example") + request).build();
		final Call call = this.client.newCall(httpRequest);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// A failure whose message contains Canceled produces no callback, so a cancelled
				// call stays silent. A connect failure gets a fixed message, and other failures
				// carry the exception text.
				String message = e.getMessage();
				if (message != null) {
					if (!message.contains("Canceled")) {
						if (message.contains("Failed to connect to")) {
							callback.onFailure("网络请求失败，[连不上网络啦]");
						} else {
							callback.onFailure("网络请求失败，[" + message + "]");
						}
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
						// An encrypted reply is a JSON object whose payload field is URL-decoded
						// and AES-decrypted before being parsed as ResponseData. Any exception in
						// this block becomes a parse failure and ends the handler.
						if (encrypt) {
							String decodeRet = URLDecoder.decode(JSON.parseObject(result).getString("payload"));
							result = AppUtils.aesDecrypt(decodeRet, "YOUR_AES_KEY_16B");
						}
						data = JSON.parseObject(result, ResponseData.class);
						if (data == null) {
							throw new Exception("返回数据为空");
						}
					} catch (Exception e) {
						callback.onFailure("解析数据失败，" + e.getMessage());
						return;
					}

					// Only code 20000 reaches onSuccess. For other codes the failure callback
					// fires first, and the login cache is cleared afterwards.
					if ("20000".equals(data.getCode())) {
						callback.onSuccess(data.getData());
					} else {
						callback.onFailure(data.getMessage());
						if (APIClient.this.needsRelogin(data)) {
							UserSession.clearLoginCache();
						}
					}
				} else {
					// The body is not read on this branch, so the response is closed explicitly.
					response.close();
					callback.onFailure("服务器打了个瞌睡");
				}
			}
		});
		return call;
	}


	/**
	 * Blocking version of httpPost that returns a ResponseData on every path. It fills in code
	 * 50000 and a message when the HTTP status fails, the body parses to null, or anything throws.
	 */
	public ResponseData postSync(String request, JSONObject params, boolean encrypt) {
		RequestBody body = buildBody(params, encrypt);
		Headers headers = buildHeaders(params, encrypt, true);
		Request httpRequest = new Request.Builder().post(body) // post请求
				.headers(headers)
				.tag("httpDefault")
				.url(System.getProperty("citycard.server", "https://gateway.example") + request).build();

		ResponseData data = new ResponseData();
		// Try-with-resources closes the response whether the block returns or throws.
		try (Response response = this.client.newCall(httpRequest).execute()) {
			if (response.isSuccessful()) {
				String result = Objects.requireNonNull(response.body()).string();
				if (encrypt) {
					String decodeRet = URLDecoder.decode(JSON.parseObject(result).getString("payload"));
					result = AppUtils.aesDecrypt(decodeRet, "YOUR_AES_KEY_16B");
				}
				data = JSON.parseObject(result, ResponseData.class);
				if (data == null) {
					data = new ResponseData();
					data.setCode("50000");
					data.setMessage("服务器打了个瞌睡");
				} else {
					if (this.needsRelogin(data)) {
						UserSession.clearLoginCache();
					}
				}
			} else {
				data.setCode("50000");
				data.setMessage("服务器打了个瞌睡");
			}
		} catch (Exception e) {
			// Decryption and parse errors also land here, so their text is prefixed as a network
			// failure too.
			String excMsg = "网络请求失败";
			if (e.getMessage() != null) {
				String message = e.getMessage();
				if (message.contains("Failed to connect to")) {
					excMsg = "网络请求失败，[连不上网络啦]";
				} else {
					excMsg = "网络请求失败，[" + message + "]";
				}
			}
			if (data == null) {
				data = new ResponseData();
			}
			data.setCode("50000");
			data.setMessage(excMsg);
		}
		return data;
	}

	/**
	 * Callers clear the login cache when any of these three codes comes back.
	 */
	public boolean needsRelogin(ResponseData data) {
		return "60016".equals(data.getCode()) || "60017".equals(data.getCode()) || "50004".equals(data.getCode());
	}

	public final RequestBody buildBody(JSONObject params, boolean encrypt) {
		RequestBody returnBody;
		// This changes the caller's params object. A non-empty merchantName supplied by the caller
		// is kept and merchantNo is not added; otherwise both get default values.
		params.put("orgId", "1001");
		if (AppUtils.isNotEmpty(params.getString("merchantName"))) {
			params.put("merchantName", params.getString("merchantName"));
		} else {
			params.put("merchantNo", "YOUR_MERCHANT_NO");
			params.put("merchantName", "示例应用APP");
		}
		JSONObject sceneInfo = new JSONObject();
		sceneInfo.put("sceneType", "SELF_APP_ANDROID");
		sceneInfo.put("sceneId", "99999999");
		sceneInfo.put("sceneName", "示例应用");
		sceneInfo.put("sceneOperatorNo", "16");
		sceneInfo.put("sceneOperatorName", "示例应用");
		// The time is stamped when the body is built, so each request carries a fresh value.
		sceneInfo.put("sceneApplyTime", AppUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
		params.put("sceneInfo", sceneInfo);
		// An encrypted body sends only {"payload": Base64 AES ciphertext of the full params JSON}.
		// An encryption exception is printed and the request is still built.
		if (encrypt) {
			String bodyStr = params.toJSONString();
			String ret = "";
			try {
				ret = AppUtils.aesEncryptBase64(bodyStr, "YOUR_AES_KEY_16B");
			} catch (Exception e) {
				e.printStackTrace();
			}
			JSONObject payload = new JSONObject();
			payload.put("payload", ret);
			returnBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), payload.toJSONString());
		} else {
			returnBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params.toJSONString());
		}
		return returnBody;
	}

	public final Headers buildHeaders(JSONObject params, boolean encrypt, boolean useRsaSign) {
		Headers.Builder builder = new Headers.Builder();
		try {
			// The TreeMap keeps keys sorted (appid, clientIp, deviceId, source, timestamp), which
			// fixes both the header order and the map handed to the signer.
			TreeMap<String, String> metadata = new TreeMap<>();
			String appId;
			// appid takes priority over appId, and the literal app is used when both are empty.
			if (AppUtils.isNotEmpty(params.getString("appid"))) {
				appId = params.getString("appid");
			} else {
				appId = params.getString("appId");
			}
			if (!AppUtils.isNotEmpty(appId)) {
				appId = "app";
			}
			metadata.put("appid", appId);
			metadata.put("timestamp", String.valueOf(System.currentTimeMillis()));
			metadata.put("source", "SELF_APP_ANDROID");
			metadata.put("deviceId", AppUtils.getDeviceId());
			// clientIp is taken from params first, then from the device's address, then falls back
			// to the loopback address.
			if (AppUtils.isNotEmpty(params.getString("clientIp"))) {
				metadata.put("clientIp", params.getString("clientIp"));
			} else if (AppUtils.getIpAddress() != null) {
				metadata.put("clientIp", AppUtils.getIpAddress());
			} else {
				metadata.put("clientIp", "127.0.0.1");
			}

			for (String key : metadata.keySet()) {
				builder.add(key, Objects.requireNonNull(metadata.get(key)));
			}
			builder.add("operationOS", "ANDROID");

			// Adds a random 32-hex-character nonce to each request.
			builder.add("nonceStr", UUID.randomUUID().toString().replace("-",""));
			builder.add("identityType", "AUTH-01");
			if (!AppUtils.isBlank(UserSession.getAccessToken())) {
				builder.add("token", UserSession.getAccessToken());
			}
			// POST callers pass true and sign with the RSA routine, while GET uses signParams.
			// Both receive the sorted metadata together with the params.
			String sign = useRsaSign ? AppUtils.signBodyRsa(metadata, params) : AppUtils.signParams(metadata, params);
			builder.add("sign", sign);
			builder.add("deviceVersion", Build.VERSION.RELEASE);
			builder.add("deviceOs", "Android");

			builder.add("deviceName", Build.MANUFACTURER);
			builder.add("appVersion", String.valueOf(AppUtils.getVersionCode()));
			builder.add("encrypt", encrypt ? "1" : "0");

		} catch (Exception e) {
			// The exception is printed, and the headers added before it are still returned.
			e.printStackTrace();
		}
		return builder.build();
	}
}
