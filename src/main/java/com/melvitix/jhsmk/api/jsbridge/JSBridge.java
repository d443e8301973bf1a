/*
 * Maps URLs raised from a WebView page onto static Java methods. register scans a bridge class
 * once and files its eligible methods under a bridge name in the shared static map. callNative
 * later splits a URL into bridge name, callback number, method name and JSON parameters, looks the
 * pair up and invokes the match with the WebView, the JSON and a new Callback. A bridge must be
 * registered before its URLs arrive, or they do nothing.
 */
package com.melvitix.jhsmk.api.jsbridge;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JSBridge {

    /**
     * Bridge name to method name to Method; written only by register and read only by callNative.
     */
    private static final Map<String, HashMap<String, Method>>
        exposedMethods = new HashMap();

    //方法回调
    public static String callNative(WebView webView, String url) {
        String className = "";
        String methodName = "";
        String params = "{}";
        String callbackSn = "";

        if (!TextUtils.isEmpty(url) && url.startsWith("JSBridge")) {

            Uri uri = Uri.parse(url);
            //url->  JSBridge://bridgeName:callbackSn/methodName?params
            className = uri.getHost();
            params = TextUtils.isEmpty(uri.getQuery()) ? "{}" : uri.getQuery();
            // With no port in the URL, getPort returns -1, so the callback number becomes "-1".
            callbackSn = "" + uri.getPort();
            String methodNameAndParams = uri.getPath();
            // Strips every slash, so a path "/a/b" becomes the method name "ab".
            methodName = TextUtils.isEmpty(methodNameAndParams) ? ""
                : methodNameAndParams.replace("/", "");
        }
        Map<String, HashMap<String, Method>> bridges = exposedMethods;
        if (bridges.containsKey(className)) {
            HashMap<String, Method> bridgeMethods = bridges.get(className);
            if (bridgeMethods != null && bridgeMethods.size() != 0
                && bridgeMethods.containsKey(methodName)) {
                Method method = bridgeMethods.get(methodName);
                if (method != null) {
                    // Bad JSON or an exception from the method is only printed; the caller still
                    // gets null.
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        method.invoke(null, webView, jsonObject,
                            new Callback(webView, callbackSn));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    private static HashMap<String, Method> getAllMethod(Class injectClass) {

        HashMap<String, Method> map = new HashMap<>();
        // Only methods declared on this class itself, not inherited ones.
        Method[] methods = injectClass.getDeclaredMethods();
        for (Method method : methods) {
            // public static
            if (method.getModifiers() == 9) {
                String name = method.getName();
                if (name != null) {
                    Class[] paramTypes = method.getParameterTypes();
                    if (paramTypes != null) {
                        if (paramTypes.length == 3 && paramTypes[0] == WebView.class && paramTypes[1]
                            == JSONObject.class && paramTypes[2] == Callback.class) {
                            map.put(name, method);
                        }

                    }
                }
            }
        }

        return map;
    }


    public static void register(String className, Class<? extends IBridge> bridge) {
        // The first class registered under a name wins; later calls with that name are ignored.
        if (!exposedMethods.containsKey(className)) {
            try {
                exposedMethods.put(className, getAllMethod(bridge));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
