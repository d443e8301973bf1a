/*
 * Sends a bridge reply back to the page by running JHAPI.onFinish in the WebView on the main
 * thread.
 */
package com.melvitix.jhsmk.api.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/*
    回调
 */
public class Callback {
  /**
   * The port goes in as a quoted JS string; the JSON text is inserted as a literal object.
   */
  private static final String CALLBACK_JS_FORMAT = "javascript:JHAPI.onFinish('%s', %s);";
  private static Handler mHandler = new Handler(Looper.getMainLooper());
  private WeakReference<WebView> mWebViewRef;
  private String mPort;

  public Callback(WebView webView, String port) {
    mWebViewRef = new WeakReference<>(webView);
    mPort = port;
  }

  public void apply(JSONObject obj) {
    final String execJs = String.format(CALLBACK_JS_FORMAT, mPort, String.valueOf(obj));
    if (mWebViewRef != null && mWebViewRef.get() != null) {
      // The WebView is held weakly, so it is checked again when the posted task runs, as it may be
      // gone by then.
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          WebView webView = mWebViewRef.get();
          if (webView != null) {
            webView.loadUrl(execJs);
          }
        }
      });
    }
  }
}
