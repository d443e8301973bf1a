// The e-social-security-card SDK stand-in's page screen (see EsscSDK): a WebView on the URL that
// startSdk was given, closed with the back key. The page hands its result to startSdk's callback
// through the JavaScript interface "essc" (onResult(json)), which closes the screen.
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class EsscWebActivity extends Activity {

    static final String EXTRA_URL = "url";

    static ESSCCallBack callBack;

    private WebView webView;

    /** What the SDK's page calls with its result. */
    public class PageResult {
        @JavascriptInterface
        public void onResult(String json) {
            runOnUiThread(() -> {
                if (callBack != null) {
                    callBack.onESSCResult(json);
                }
                finish();
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new PageResult(), "essc");
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
