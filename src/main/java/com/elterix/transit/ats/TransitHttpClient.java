/*
 * Sends the transit gateway's HTTP requests through one shared OkHttpClient, built with fixed
 * timeouts, a custom TLS socket factory and LoggingInterceptor. Each request gets headers from
 * buildHeaders: a timestamp in seconds, a set of device and account fields, and an HMAC-SHA256
 * signature. The signature covers a string that joins the app key, the timestamp, those fields and
 * a sorted key=value form of the parameters. post, get and upload each return an unexecuted Call,
 * and the base URL is chosen per call from the debug flag.
 */
package com.elterix.transit.ats;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.device.DeviceInfo;
import com.elterix.transit.oem.CoreUtils;


import java.io.File;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class TransitHttpClient {

    public static final String JSON = "application/json; charset=utf-8";

    /**
     * Every route is appended after this prefix, giving base URL + API_ROUTE + route, for example
     * ending in /v1/get_order_no.
     */
    private static final String API_ROUTE = "/sdk-gateway/androidSdk";

    private static final String API_URL_UAT = "https://mobile-uat.gateway.example:6443";
    private static final String API_URL_PROD = "https://mobile.gateway.example:6443";

    /**
     * Created when the class loads; every static request method uses this instance's client, Gson
     * and header builder.
     */
    private static final TransitHttpClient client = new TransitHttpClient();

    private static String getApiUrl() {
        // Checked on each request, so changing the debug configuration affects later calls.
        if (Transit.getConfiguration().isDebug()) {
            return API_URL_UAT;
        } else {
            return API_URL_PROD;
        }
    }

    private final Gson gson = new Gson();

    private OkHttpClient okHttpClient;

    public TransitHttpClient() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            SSLSocketFactoryImp sslSocketFactoryImp = new SSLSocketFactoryImp(keyStore);
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .sslSocketFactory(sslSocketFactoryImp.getSSLContext().getSocketFactory(), sslSocketFactoryImp.getTrustManager())
                    .addInterceptor(new LoggingInterceptor())
                    .build();
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            TransitLogger.e(e.getMessage());
        }
    }

    private Headers buildHeaders(String encryptKey1, String body) {
        // Whole seconds since the epoch. The same value goes into the signed string and the
        // x-snbps-timestamp header, so the two must come from this one variable.
        long time = System.currentTimeMillis() / 1000;

        StringBuilder encryptMsg = new StringBuilder();

        encryptMsg.append(Transit.getConfiguration().getAppKey());
        encryptMsg.append("&");
        encryptMsg.append(time);

        if (!TextUtils.isEmpty(encryptKey1)) {
            encryptMsg.append("&").append(encryptKey1).append("&");
        }
        Comparator<String> compareMe = String::compareTo;
        // The TreeMap keeps the fields in ascending key order, so the signed string and the
        // headers list them in the same order on every call.
        TreeMap<String, String> map = new TreeMap<>(compareMe);
        map.put("", "android");
        map.put("sdk-version", "2.0.1");
        map.put("", Transit.getCplc() != null ? Transit.getCplc().getCplc() : "");
        map.put("", CoreUtils.isHonor() ? "Honor" : CoreUtils.isHuawei() ? "" : DeviceInfo.BRAND);
        map.put("", DeviceInfo.MODEL);
        map.put("", Transit.getCplc() != null ? Transit.getCplc().getUserId() : "");
        map.put("", Transit.getCplc() != null ? Transit.getCplc().getUserId() : "");
        map.put("", DeviceInfo.getRomVersion());
        map.put("", DeviceInfo.OS_VERSION);
        map.put("", Transit.getConfiguration().getAppId());
        try {
            map.put("", Transit.getConfiguration().getAccount());
        } catch (TransitException e) {
            map.put("", "");
        }
        map.put("", "2.0.1");


        encryptMsg.append("&");
        for (String key : map.keySet()) {
            encryptMsg.append(key).append("=").append(map.get(key)).append("&");
        }

        // With a body the string ends in &body; with no body the trailing & is removed, so it ends
        // with the last field's value.
        if (!TextUtils.isEmpty(body)) {
            encryptMsg.append(body);
        } else {
            encryptMsg.deleteCharAt(encryptMsg.length() - 1);
        }

        Headers.Builder headers = new Headers.Builder();
        headers.add("Content_type", JSON)
                .add("", Transit.getConfiguration().getAppKey())
                .add("x-snbps-timestamp", String.valueOf(time));

        // The same sorted fields are also sent as headers, with null values replaced by an empty
        // string.
        for (String key : map.keySet()) {
            headers.add(key, map.get(key) != null ? map.get(key) : "");
        }
        TransitLogger.d("" + encryptMsg.toString());
        // The signature is computed over the fully assembled string with the app secret as the
        // HMAC key, so it has to come after every append above.
        headers.add("", encrypt(Transit.getConfiguration().getAppSecret(), encryptMsg.toString()));

        return headers.build();
    }

    /**
     * HmacSHA256 签名，返回十六进制字符串
     */
    private String encrypt(String key, String value) {
        // With no key, no MAC is computed and an empty string is returned. Algorithm or key errors
        // are logged and also give an empty string.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            String algorithm = "HmacSHA256";
            Mac mac = Mac.getInstance(algorithm);
            // Key and message are turned into bytes with getBytes(), which uses the platform
            // default charset.
            mac.init(new SecretKeySpec(key.getBytes(), algorithm));
            byte[] digest = mac.doFinal(value.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded
                // two-digit byte: 0x0A gives 266, then "10a", then "0a".
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            TransitLogger.e(e instanceof NoSuchAlgorithmException ? "找不到参数签名的算法" : "签名密钥不可用", e);
            return "";
        }
    }

    private static String formatBody(Map<String, Object> map) {
        // Gives sorted key=value pairs joined by &, for example {b=2, a=1} gives "a=1&b=2". An
        // empty map gives an empty string, and null values appear as the text null.
        if (map.keySet().isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        ArrayList<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        for (String key : keys) {
            builder.append(key).append("=").append(map.get(key)).append("&");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * POST 请求
     */
    public static Call post(String route, Map<String, Object> map) {
        // The request carries the map as JSON, but the signature covers formatBody's key=value
        // form of the same map, so both are derived from this one map.
        String content = client.gson.toJson(map);
        return client.okHttpClient.newCall(new Request.Builder()
                .headers(client.buildHeaders("", formatBody(map)))
                .url(getApiUrl() + API_ROUTE + route)
                .post(RequestBody.create(MediaType.parse(JSON), content))
                .build());
    }

    /**
     * GET 请求
     */
    public static Call get(String route, Map<String, Object> map) {
        // Builds ?k=v&... and deleteCharAt then drops the trailing &, or drops the lone ? when the
        // map is empty, which leaves no query string. Values are appended without URL encoding.
        StringBuilder body = new StringBuilder("?");
        for (String key : map.keySet()) {
            body.append(key).append("=").append(map.get(key)).append("&");
        }
        body.deleteCharAt(body.length() - 1);
        return client.okHttpClient.newCall(new Request.Builder()
                .headers(client.buildHeaders("", ""))
                .url(getApiUrl() + API_ROUTE + route + body)
                .get()
                .build());
    }

    /**
     * 上传文件
     */
    public static Call upload(String route, Map<String, String> params, File file) {
        // The file part is always labelled image/jpeg with the file name extra_file, and the extra
        // form fields follow it.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("file", "extra_file", fileBody);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        RequestBody requestBody = builder.build();
        // The signature is built with an empty body, so neither the form fields nor the file are
        // part of the signed string.
        return client.okHttpClient.newCall(new Request.Builder()
                .headers(client.buildHeaders("", ""))
                .url(getApiUrl() + API_ROUTE + route)
                .post(requestBody)
                .build());
    }
}
