/*
 * Sends JSON POST requests to the payment service through one shared OkHttpClient. postRequest
 * adds fixed organisation, merchant and scene fields to the caller's body, can wrap an
 * AES-encrypted copy of that body in a payload object, builds signed headers, and enqueues the
 * call. The anonymous OkHttp callback turns network errors, HTTP failures, parse failures and
 * business codes into onSuccess or onFailure on the caller's ApiCallback. When encryption was
 * requested, it decrypts the reply before parsing it. Replies that carry a code listed in
 * isTokenInvalid also clear the login cache.
 */
package com.melvitix.jhsmk.business.payment.payutils;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.ResponseData;

import app.pool.AppUtils;
import app.request.callback.ApiCallback;
import app.common.UserSession;
import app.common.UuidEncoder;
import d.e.a.d.j.logging.MerchantConfig;
import d.e.a.d.j.logging.SilentHttpLogger;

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

public class PayAPIClient {

    /**
     * Field initializers run before the constructor body, so this is already set when the builder
     * below adds it. As a network interceptor, it logs the full request and response bodies as
     * they are actually sent and received.
     */
    public HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(SilentHttpLogger.INSTANCE)
            .setLevel(HttpLoggingInterceptor.Level.BODY);
    public final OkHttpClient httpClient;

    public PayAPIClient() {
        // Connect, write and read timeouts are 15 seconds each. A single pooled client is reused
        // for every request made through getInstance.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool())
                .addNetworkInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .build();
    }

    public static PayAPIClient instance;

    // 双重检查的懒加载单例
    public static PayAPIClient getInstance() {
        if (instance == null) {
            synchronized (PayAPIClient.class) {
                if (instance == null) {
                    instance = new PayAPIClient();
                }
            }
        }
        return instance;
    }

    /**
     * bodyJson is changed in place: the fields added below stay in the caller's object, and
     * reusing that object overwrites them. isEncrypt selects both how the request body is sent and
     * how the reply is decoded.
     */
    public Call postRequest(String path, JSONObject bodyJson, ApiCallback callback, boolean isEncrypt) {
        Request.Builder builder = new Request.Builder();
        bodyJson.put("orgId", "1001");                              // 机构号
        bodyJson.put("merchantNo", MerchantConfig.MERCHANT_NO); // 商户编号
        bodyJson.put("merchantName", MerchantConfig.MERCHANT_NAME); // 商户名称

        JSONObject sceneInfo = new JSONObject();
        sceneInfo.put("sceneType", "SELF_COUNTER");     // 场景类型[业务类型]
        sceneInfo.put("sceneId", "60001429");            // 场景编号[业务类型]
        sceneInfo.put("sceneName", "收银台网点");          // 场景名称[业务类型]
        sceneInfo.put("sceneOperatorNo", "67458");       // 场景经办号[业务类型]
        sceneInfo.put("sceneOperatorName", "cashier01"); // 场景经办名称[业务类型]
        // The scene time is taken at the moment of the call, not when the request actually leaves
        // the device.
        sceneInfo.put("sceneApplyTime", AppUtils.formatNow("yyyy-MM-dd HH:mm:ss")); // 场景时间(商户发起请求的时间)[业务类型]
        bodyJson.put("sceneInfo", sceneInfo);

        RequestBody body;
        // When encrypting, the server receives only a "payload" field holding the Base64 AES text.
        // The signature further down is still computed over the plain bodyJson.
        if (isEncrypt) {
            String json = "";
            try {
                String payload = bodyJson.toJSONString();
                String aesKey = MerchantConfig.SECRET_KEY;
                json = AppUtils.aesEncryptBase64(payload, aesKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject packetJson = new JSONObject();
            packetJson.put("payload", json);
            body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), packetJson.toJSONString());
        } else {
            body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), bodyJson.toJSONString());
        }
        Request.Builder post = builder.post(body);

        Headers.Builder headerBuilder = new Headers.Builder();
        boolean headersReady = false;
        try {
            // TreeMap iterates keys in sorted order: appid, clientIp, deviceId, source, timestamp.
            // The headers are therefore added in that order, and signBodyWithKey receives the map
            // in that same stable order.
            TreeMap<String, String> signParamsMap = new TreeMap<>();
            signParamsMap.put("appid", MerchantConfig.APP_ID);
            signParamsMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
            signParamsMap.put("source", "SELF_COUNTER");
            signParamsMap.put("deviceId", AppUtils.getDeviceId());
            // getIpAddress is called twice; when it returns null, a fixed fallback value is used
            // instead.
            signParamsMap.put("clientIp", AppUtils.getIpAddress() != null ? AppUtils.getIpAddress() : "127.0.0.1");
            for (String key : signParamsMap.keySet()) {
                String value = signParamsMap.get(key);
                headerBuilder.add(key, value);
            }
            headerBuilder.add("operationOS", "ANDROID");
            char[] chars = UuidEncoder.DIGITS;
            // A random UUID with its four dashes removed gives a fresh 32-character hex nonce for
            // each request.
            headerBuilder.add("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            headerBuilder.add("identityType", "AUTH-01");
            // The token header is sent only when a non-blank access token exists, so anonymous
            // requests go out without it.
            if (!AppUtils.isBlank(UserSession.getAccessToken())) {
                headerBuilder.add("token", UserSession.getAccessToken());
            }

            headerBuilder.add("sign", AppUtils.signBodyWithKey(signParamsMap, bodyJson));
            headerBuilder.add("deviceVersion", Build.VERSION.RELEASE);
            headerBuilder.add("deviceOs", "Android");
            headerBuilder.add("deviceName", Build.MANUFACTURER);
            headerBuilder.add("appVersion", String.valueOf(AppUtils.getVersionCode()));
            headerBuilder.add("encrypt", isEncrypt ? "1" : "0");
            // Set only after every header above has been added. Any exception leaves it false, and
            // the request is then reported as failed without being sent.
            headersReady = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base URL comes from the citycard.server system property when it is set; path is
        // appended to it as is.
        Request request = post.headers(headerBuilder.build())
                .tag("httpDefault")
                .url(System.getProperty("citycard.server", "https://api.example") + path).build();

        Call call = httpClient.newCall(request);
        // In this case the returned Call is never enqueued, and onFailure runs right away on the
        // calling thread.
        if (!headersReady) {
            callback.onFailure("网络请求失败，[请求头生成失败]");
            return call;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String message = e.getMessage();
                if (message != null) {
                    // A message containing "Canceled" ends without any callback, so cancelling the
                    // returned Call reports nothing to the caller.
                    if (message.contains("Canceled")) {
                        return;//用户取消
                    } else if (message.contains("Failed to connect to")) {
                        message = "连不上网络啦";
                        callback.onFailure("网络请求失败，[" + message + "]");
                    } else {
                        callback.onFailure("网络请求失败，[" + message + "]");
                    }
                } else {
                    callback.onFailure("网络请求失败");
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Enqueued callbacks run on an OkHttp worker thread, so an ApiCallback
                // implementation must switch threads itself before touching views.
                if (response.isSuccessful()) {
                    String responseBodyStr = Objects.requireNonNull(response.body()).string();
                    ResponseData resultData;
                    try {
                        if (isEncrypt) {
                            // An encrypted reply carries its ciphertext in a "payload" field. That
                            // text is URL-decoded and then AES-decrypted with the same key used
                            // for the request.
                            String json = JSON.parseObject(responseBodyStr).getString("payload");
                            String aesKey = MerchantConfig.SECRET_KEY;
                            resultData = JSON.parseObject(AppUtils.aesDecrypt(URLDecoder.decode(json), aesKey), ResponseData.class);
                        } else {
                            resultData = JSON.parseObject(responseBodyStr, ResponseData.class);
                        }
                        // An empty or unparseable reply is routed into the same catch block, so
                        // every parse problem reaches the caller as a single failure message.
                        if (resultData == null) {
                            throw new Exception("返回数据为空");
                        }
                    } catch (Exception e) {
                        callback.onFailure("解析数据失败，" + e.getMessage());
                        return;
                    }
                    // Only code "20000" counts as success. Any other code passes the server's
                    // message to onFailure first; the login cache is cleared afterwards, only when
                    // isTokenInvalid matches.
                    if ("20000".equals(resultData.getCode())) {
                        callback.onSuccess(resultData.getData());
                    } else {
                        callback.onFailure(resultData.getMessage());
                        if (isTokenInvalid(resultData)) {
                            UserSession.clearLoginCache();
                        }
                    }
                } else {
                    // A non-2xx response is closed here because its body is never read.
                    response.close();
                    callback.onFailure("服务器打了个瞌睡");
                }
            }
        });


        return call;
    }

    /**
     * Returns true for exactly three codes. It is only consulted for replies that parsed and did
     * not carry "20000".
     */
    public boolean isTokenInvalid(ResponseData resultData) {
        if ("60016".equals(resultData.getCode())
                || "60017".equals(resultData.getCode())
                || "50004".equals(resultData.getCode())) {
            return true;
        }
        return false;
    }
}
