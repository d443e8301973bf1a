/*
 * Carries messages between page script and native code over a JavaScript interface named
 * WVJBInterface. After each page finishes loading, the injected script defines the bridge object
 * and fires WebViewJavascriptBridgeReady. Page messages arrive off the main thread and are moved
 * onto it, where each one either completes a pending native callback or runs a plugin through
 * CSIIPlugin.exec. Native messages wait in startupMessages until the bridge exists in the current
 * page and are then evaluated in order. Callback ids pair each request with its answer: java_cb_N
 * on the native side, js_cb_N_time in the page.
 */
package com.melvitix.framework.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvitix.framework.callback.WVJBResponseCallback;
import com.melvitix.framework.intf.OnLoadUrlFinishListener;
import com.melvitix.framework.util.Logger;
import com.melvitix.framework.web.CSIIPlugin;
import com.melvitix.framework.web.CSIIWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The JS bridge of a CSIIWebView (WebViewJavascriptBridge protocol). Once a page has loaded,
 * window.WebViewJavascriptBridge offers send(data, cb), callHandler(name, data, cb), registerHandler(name, fn)
 * and init(fn). A page's callHandler("Plugin.Action", data, cb) runs the native plugin
 * com.melvitix.framework.plugins.Plugin's method Action (CSIIPlugin.exec); its answer goes back to cb. Native
 * code sends data or calls the page's handlers the same way. On a load error the error page is shown.
 */
public class WVJBWebViewClient extends WebViewClient {

    private static final String TAG = "WebBridge-WVJB";
    private static final String PLUGIN_PACKAGE = "com.melvitix.framework.plugins.";

    /**
     * Injected on every page finish; the guard at the top turns a second injection into the same
     * page into a no-op, so handlers registered there survive. A message carrying responseId
     * completes a stored page callback. Any other message runs the named handler or, with no name,
     * the init handler, and gets a respond function when it came with a callbackId.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},handlers={},uid=0;"
            + "function post(message,callback){if(callback){var id='js_cb_'+(uid++)+'_'+new Date().getTime();"
            + "callbacks[id]=callback;message.callbackId=id;}WVJBInterface.onMessage(JSON.stringify(message));}"
            + "window.WebViewJavascriptBridge={"
            + "send:function(data,callback){post({data:data},callback);},"
            + "callHandler:function(name,data,callback){post({handlerName:name,data:data},callback);},"
            + "registerHandler:function(name,handler){handlers[name]=handler;},"
            + "init:function(handler){window.WebViewJavascriptBridge._messageHandler=handler;},"
            + "_handleMessageFromJava:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){delete callbacks[m.responseId];c(m.responseData);}return;}"
            + "var respond=null;if(m.callbackId){var cid=m.callbackId;"
            + "respond=function(data){post({responseId:cid,responseData:data});};}"
            + "var h=m.handlerName?handlers[m.handlerName]:window.WebViewJavascriptBridge._messageHandler;"
            + "if(h){h(m.data,respond);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);"
            + "})();";

    private final CSIIWebView webView;
    /**
     * One plugin runner per client, initialized with this web view in the constructor.
     */
    private final CSIIPlugin plugin = new CSIIPlugin();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Native callbacks waiting for an answer, keyed by id; an entry is removed when its answer
     * arrives.
     */
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<String, WVJBResponseCallback>();
    /**
     * Messages sent before the bridge exists in the current page; onPageFinished flushes them in
     * the order they were queued.
     */
    private final List<JSONObject> startupMessages = new ArrayList<JSONObject>();
    private boolean bridgeReady = false;
    /**
     * Counter for native callback ids; because it is pre-incremented, the first id is java_cb_1,
     * then java_cb_2.
     */
    private long uniqueId = 0;
    private OnLoadUrlFinishListener onLoadUrlFinishListener;
    private boolean nativeCacheSwitch = false;

    public WVJBWebViewClient(CSIIWebView webView) {
        this.webView = webView;
        plugin.initialize(webView);
        // Registered before any page loads, so the injected script can call
        // WVJBInterface.onMessage; only methods marked @JavascriptInterface are reachable from the
        // page.
        webView.addJavascriptInterface(new JsInterface(), "WVJBInterface");
    }

    public void setOnLoadUrlFinishListener(OnLoadUrlFinishListener listener) {
        this.onLoadUrlFinishListener = listener;
    }

    public void setNativeCacheSwitch(boolean nativeCacheSwitch) {
        this.nativeCacheSwitch = nativeCacheSwitch;
    }

    public void sendMessage(String message) {
        send(message, null);
    }

    public void send(Object data) {
        send(data, null);
    }

    public void send(Object data, WVJBResponseCallback callback) {
        sendData(data, callback, null);
    }

    public void callHandler(String handlerName, Object data) {
        callHandler(handlerName, data, null);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        sendData(data, callback, handlerName);
    }

    private void sendData(Object data, WVJBResponseCallback callback, String handlerName) {
        JSONObject message = new JSONObject();
        try {
            if (data != null) {
                // Each part is optional: with null data the page handler receives undefined, and
                // without a handlerName the page's init handler gets the message.
                message.put("data", data);
            }
            if (callback != null) {
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage());
        }
        queueMessage(message);
    }

    private void queueMessage(JSONObject message) {
        if (bridgeReady) {
            dispatchMessage(message);
        } else {
            startupMessages.add(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        // The message JSON is quoted into a JS string literal, which the page's
        // _handleMessageFromJava parses back with JSON.parse.
        String script = "WebViewJavascriptBridge._handleMessageFromJava(" + JSONObject.quote(message.toString()) + ");";
        webView.evaluateJavascript(script, null);
    }

    /** A message from the page: an answer to a native call, or a call of a plugin. */
    private void handleMessage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            // An answer to a native send or callHandler: the stored callback is removed, then
            // called once with responseData, which is null when absent. An unknown or repeated id
            // is ignored.
            if (message.has("responseId")) {
                WVJBResponseCallback callback = responseCallbacks.remove(message.getString("responseId"));
                if (callback != null) {
                    callback.onResponse(message.opt("responseData"));
                }
                return;
            }
            WVJBResponseCallback responseCallback = null;
            // When the page wants an answer, the plugin gets a callback that sends {responseId,
            // responseData} back. It goes through queueMessage, so if a new page has started
            // meanwhile, the answer waits for that page's bridge.
            if (message.has("callbackId")) {
                final String callbackId = message.getString("callbackId");
                responseCallback = new WVJBResponseCallback() {
                    @Override
                    public void onResponse(Object responseData) {
                        JSONObject response = new JSONObject();
                        try {
                            response.put("responseId", callbackId);
                            response.put("responseData", responseData);
                        } catch (JSONException e) {
                            Logger.error(TAG, e.getMessage());
                        }
                        queueMessage(response);
                    }
                };
            }
            String handlerName = message.optString("handlerName");
            // "Device.getInfo" splits at the last dot into the plugin "Device" and the method
            // "getInfo". A name with no dot, a leading dot, or no handlerName at all, as a page
            // send() produces, is logged and dropped.
            int dot = handlerName.lastIndexOf('.');
            if (dot <= 0) {
                Logger.error(TAG, "no plugin named in message: " + json);
                return;
            }
            String pluginName = handlerName.substring(0, dot);
            // A bare plugin name gets the default package, so "Device" becomes
            // com.melvitix.framework.plugins.Device, while "a.b.Tool.run" keeps "a.b.Tool" as it
            // is.
            if (pluginName.indexOf('.') < 0) {
                pluginName = PLUGIN_PACKAGE + pluginName;
            }
            Object data = message.opt("data");
            // Missing data is passed as an empty string, and responseCallback stays null when the
            // page supplied no callback.
            plugin.exec(pluginName, handlerName.substring(dot + 1), data == null ? "" : data, responseCallback);
        } catch (JSONException e) {
            Logger.error(TAG, "bad message from the page: " + json);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A new page has no bridge yet, so every send from here on is queued until onPageFinished
        // injects it.
        bridgeReady = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The script is injected before the client is marked ready and the queue is flushed, so
        // queued messages are evaluated after the script that defines _handleMessageFromJava.
        view.evaluateJavascript(BRIDGE_JS, null);
        bridgeReady = true;
        // Copied and cleared first, so the list being flushed can't change underneath the loop.
        List<JSONObject> pending = new ArrayList<JSONObject>(startupMessages);
        startupMessages.clear();
        for (JSONObject message : pending) {
            dispatchMessage(message);
        }
        if (onLoadUrlFinishListener != null) {
            onLoadUrlFinishListener.onLoadFinish();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors of sub-resources such as images, scripts or frames are ignored; only a failure of
        // the main document switches to the error page.
        if (request == null || !request.isForMainFrame()) {
            return;
        }
        String errorUrl = webView.getErrorUrl();
        // Skipped when the failing url is the error page itself, so a failing error page is not
        // reloaded again and again.
        if (errorUrl != null && errorUrl.length() > 0 && !errorUrl.equals(String.valueOf(request.getUrl()))) {
            view.loadUrl(errorUrl);
        }
        if (onLoadUrlFinishListener != null) {
            onLoadUrlFinishListener.onLoadError();
        }
    }

    private class JsInterface {
        @JavascriptInterface
        public void onMessage(final String json) {
            // Methods marked @JavascriptInterface run on a WebView background thread; posting to
            // the main looper keeps handleMessage, the callback map and evaluateJavascript on the
            // UI thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessage(json);
                }
            });
        }
    }
}
