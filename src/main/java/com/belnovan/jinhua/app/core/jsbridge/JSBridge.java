/*
 * Dispatches page requests encoded as URLs to static native methods found by reflection. register
 * scans a class once per name and keeps only methods with the exact bridge signature. callNative
 * parses the URL, looks up the object and method names, and invokes the match with the parsed JSON
 * and a Callback tied to the URL's port.
 */
package com.belnovan.jinhua.app.core.jsbridge;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *
 * JavaScript调原生入口
 *
 */
public class JSBridge {

  /**
   * 1. 调用方式为 JSBridge://对象名:端口/方法名?JSON参数
   * 2. 接口须为 public static，参数为
   * (WebView, JSONObject, Callback)
   * 3. 只有已注册的对象中的方法才能被调用.
   */
  private static final Map<String, HashMap<String, Method>> exposedMethods = new HashMap<>();

  public static String callNative(WebView view, String url) {
    String objName = "";
    String port = "";
    String method = "";
    String interfaceArgs = "{}";
    boolean isValidate = !TextUtils.isEmpty(url) && url.startsWith("JSBridge");
    if (isValidate) {
      Uri uri = Uri.parse(url);
      objName = uri.getHost();
      String query = uri.getQuery();
      if (!TextUtils.isEmpty(query)) {
        interfaceArgs = query;
      }
      port = "" + uri.getPort();
      String path = uri.getPath();
      if (!TextUtils.isEmpty(path)) {
        // Every slash is removed, so a path /a/b becomes method name ab.
        method = path.replace("/", "");
      }
    }

    if (exposedMethods.containsKey(objName)) {
      HashMap<String, Method> mMethodsMap = exposedMethods.get(objName);
      if (mMethodsMap == null || mMethodsMap.size() == 0 || !mMethodsMap.containsKey(method)) {
        return null;
      }
      Method m = mMethodsMap.get(method);
      if (m != null) {
        try {
          m.invoke(null, view, new JSONObject(interfaceArgs), new Callback(view, port));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return null;
  }

  private static HashMap<String, Method> getAllMethod(Class injectedCls) {
    HashMap<String, Method> mMethodsMap = new HashMap();
    Method[] methods = injectedCls.getDeclaredMethods();
    for (Method method : methods) {
      // The modifiers must equal public|static exactly, so a public static method that is also
      // final or synchronized is skipped.
      int modifiers = method.getModifiers();
      // 不是仅为 public static 的方法
        if (modifiers != (Modifier.PUBLIC | Modifier.STATIC)) {
          continue;
        }
      String name = method.getName();
      if (name == null) {
        continue;
      }
      Class[] paramTypes = method.getParameterTypes();
      if (paramTypes == null || paramTypes.length != 3) {
        continue;
      }
      if (paramTypes[0] != WebView.class || paramTypes[1] != JSONObject.class || paramTypes[2] != Callback.class) {
        //验证webview callback jsonobject是否存在
        continue;
      }
      mMethodsMap.put(name, method);
    }

    return mMethodsMap;
  }

  /**
   * The first class registered under a name is kept; later calls with the same name are ignored.
   */
  public static void register(String exposeName, Class<? extends IBridge> injectClass) {
    if (!exposedMethods.containsKey(exposeName)) {
      try {
        exposedMethods.put(exposeName, getAllMethod(injectClass));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
