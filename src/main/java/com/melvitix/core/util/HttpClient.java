/*
 * One shared OkHttp client with an in-memory cookie jar, used in two ways: the JSON methods post
 * and request report through Callback, while the get, form post and download methods hand raw
 * status and text to IHttpCallBack. Both paths enqueue the call and read the whole body on
 * OkHttp's worker thread. They then close the response and post the outcome to the main looper, so
 * callers never run on the network thread. Cookies saved from any reply go out on every later
 * matching request until clearSession empties the jar.
 */
package com.melvitix.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.melvitix.framework.plugins.IHttpCallBack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the CSII backend. An action ("login.do", ...) is posted as a JSON body to AppConfig.baseUrl + action;
 * the reply is a JSON object whose "_RejCode" tells the outcome (checked by the callers). The session is kept in
 * cookies until clearSession(). Callbacks run on the main thread.
 */
public class HttpClient {

    /**
     * Result of the JSON calls: onSuccess gets the body as a String for a 2xx reply, and onFailure
     * gets a String, either the exception message or "HTTP <code>".
     */
    public interface Callback {
        void onSuccess(Object response);

        void onFailure(Object error);
    }

    /**
     * Adds no methods, so a ResponseCallback is handled exactly like a Callback.
     */
    public interface ResponseCallback extends Callback {
    }

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private static HttpClient instance;

    /**
     * Store behind the cookie jar, touched by OkHttp threads and by clearSession, so every access
     * locks on the list itself.
     */
    private final List<Cookie> cookies = new ArrayList<Cookie>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> list) {
            // Keeps one cookie per name across all hosts and paths: each incoming cookie first
            // removes every stored cookie of that name and is then appended. For example, stored
            // JSESSIONID=a followed by a reply setting JSESSIONID=b leaves only b.
            synchronized (cookies) {
                for (Cookie cookie : list) {
                    // Walks backwards so that removing an entry doesn't shift the entries still to
                    // be checked.
                    for (int i = cookies.size() - 1; i >= 0; i--) {
                        if (cookies.get(i).name().equals(cookie.name())) {
                            cookies.remove(i);
                        }
                    }
                    cookies.add(cookie);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // Built under the lock as a new list, so OkHttp gets a snapshot that later saves can't
            // change.
            List<Cookie> list = new ArrayList<Cookie>();
            synchronized (cookies) {
                for (Cookie cookie : cookies) {
                    // Cookie.matches compares the cookie's domain, path and secure flag with the
                    // request url.
                    if (cookie.matches(url)) {
                        list.add(cookie);
                    }
                }
            }
            return list;
        }
    }).build();

    /**
     * Synchronized lazy singleton; because the single instance owns the only cookie jar, every
     * caller shares one session.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * The context is ignored; this returns the same instance as getInstance().
     */
    public static HttpClient getInstance(Context context) {
        return getInstance();
    }

    /** Posts the JSON body to the action on the backend. The tag only names the request in the log. */
    public void post(String action, Object tag, String json, Callback callback) {
        CoreLogger.debug("HttpClient", tag + " -> " + action);
        // AppConfig.baseUrl is read at call time, so "login.do" goes to baseUrl + "login.do". A
        // null json is sent as an empty body, not as "null".
        Request request = new Request.Builder().url(AppConfig.baseUrl + action)
                .post(RequestBody.create(json == null ? "" : json, JSON_TYPE)).build();
        enqueue(request, callback);
    }

    /** Posts an empty JSON object to the full url. */
    public void request(Context context, String url, Callback callback) {
        // The url is used exactly as given, with no baseUrl prefix, and the context is unused.
        // Request.Builder.url throws IllegalArgumentException for a url it can't parse.
        Request request = new Request.Builder().url(url).post(RequestBody.create("{}", JSON_TYPE)).build();
        enqueue(request, callback);
    }

    private void enqueue(Request request, final Callback callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Covers both a network failure and a failed body read; the exception message,
                // which can be null, reaches onFailure on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 2xx status counts as success, so a 500 reply ends in onFailure("HTTP
                // 500") and its body is dropped.
                final boolean ok = response.isSuccessful();
                final String body;
                try {
                    // Read in full here on the worker thread and before close(), because a closed
                    // body can no longer be read.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    response.close();
                    // Reuses the failure path, so a broken read is reported once, like a network
                    // error.
                    onFailure(call, e);
                    return;
                }
                final int code = response.code();
                response.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback means fire-and-forget; the response has still been read
                        // and closed above.
                        if (callback == null) {
                            return;
                        }
                        if (ok) {
                            callback.onSuccess(body);
                        } else {
                            callback.onFailure("HTTP " + code);
                        }
                    }
                });
            }
        });
    }

    /** GET with the parameters in the query; the body is handed back as text. */
    public void get(String url, int type, Map<String, String> params, IHttpCallBack callBack) {
        // A url that HttpUrl can't parse is answered at once, on the caller's thread, with code 0
        // and an empty body instead of an exception.
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            callBack.onCallBack(0, "");
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // addQueryParameter percent-encodes the key and value and appends them after any
                // query the url already has.
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        call(new Request.Builder().url(builder.build()).get().build(), false, callBack);
    }

    /** POST of the parameters as a form; the body is handed back as text. */
    public void post(String url, int type, Map<String, String> params, IHttpCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // FormBody url-encodes each field into an application/x-www-form-urlencoded body.
                form.add(e.getKey(), e.getValue());
            }
        }
        // Checked before any Request is built, so a bad url is answered with code 0 rather than
        // reaching Request.Builder, which would throw.
        if (HttpUrl.parse(url) == null) {
            callBack.onCallBack(0, "");
            return;
        }
        call(new Request.Builder().url(url).post(form.build()).build(), false, callBack);
    }

    /** GET of a file (a picture); the body is handed back in base64. */
    public void download(String url, int type, Map<String, String> params, IHttpCallBack callBack) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            callBack.onCallBack(0, "");
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        // With binary set, the body returns as base64 text so picture bytes survive the
        // String-only callback.
        call(new Request.Builder().url(builder.build()).get().build(), true, callBack);
    }

    private void call(Request request, final boolean binary, final IHttpCallBack callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Code 0 marks a failure without any HTTP reply; the text is the exception
                        // message.
                        callBack.onCallBack(0, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike the JSON path, every status is passed on together with its body, and the
                // caller decides what a non-2xx code means.
                final int code = response.code();
                final String body;
                try {
                    if (response.body() == null) {
                        body = "";
                    } else if (binary) {
                        // NO_WRAP produces a single base64 line with no newlines.
                        body = Base64.encodeToString(response.body().bytes(), Base64.NO_WRAP);
                    } else {
                        body = response.body().string();
                    }
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                response.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onCallBack(code, body);
                    }
                });
            }
        });
    }

    /** Ends the session: the session cookies are dropped. */
    public void clearSession() {
        // Only the in-memory jar is emptied; since nothing is persisted, a new process also starts
        // with no cookies.
        synchronized (cookies) {
            cookies.clear();
        }
    }
}
