/*
 * Hosts an AgentWeb browser inside contentLayout that loads url, and lets page scripts reach
 * native code through JSBridge. On every page load, onPageStarted clears jsInjected, and the next
 * onProgressChanged reads JSBridge.js from assets, runs it in the page and sets the flag again.
 * Script prompts are the call channel: onJsPrompt hands each message to JSBridge.callNative and
 * returns its string result to the page. A title containing an error marker, or a main-frame
 * lookup or timeout failure, swaps contentLayout for errorLayout. The view fields are public and
 * are assigned by a subclass before initView runs.
 */
package com.belnovan.jinhua.app.business.mall;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.AppContext;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.core.jsbridge.IBridgeImpl;
import com.belnovan.jinhua.app.core.jsbridge.JSBridge;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import d.h.a.g_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MallActivity extends BaseActivity {

    /**
     * Parent of the web view; it is always shown or hidden opposite to errorLayout.
     */
    public RelativeLayout contentLayout;

    public RelativeLayout errorLayout;

    /**
     * Tapping it closes the whole screen in initView, without stepping back through web history.
     */
    public LinearLayout closeLayout;

    public TextView titleView;

    /**
     * Built in initView and rebuilt by the subclass reload handler; the key and lifecycle
     * overrides below call it without a null check, so initView must have run first.
     */
    public AgentWeb agentWeb;

    /**
     * Loaded both at first display and on every reload.
     */
    public String url = "https://app.citycard.example/old-app/module?type=01";
    /**
     * Guards script injection so it happens once per page: onPageStarted and the reload handler
     * set it to false, and onProgressChanged sets it to true.
     */
    public boolean jsInjected = false;

    @Override
    public void initView() {
        g_2 immersionBar = g_2.n(this);
        immersionBar.d(true);
        immersionBar.k(R.color.white);
        immersionBar.l(true, 0.2f);
        immersionBar.f();
        // Close ends the activity at once, whatever page history the web view holds.
        closeLayout.setVisibility(View.VISIBLE);
        closeLayout.setOnClickListener(view -> finish());
        contentLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        getIntent().getExtras();

        // The browser fills contentLayout (-1, -1 is match_parent for both sides). webClient and
        // chromeClient are field initializers, so they already exist when initView runs.
        agentWeb = AgentWeb.with(this).setAgentWebParent(contentLayout, new RelativeLayout.LayoutParams(-1, -1)).useDefaultIndicator()
                .setWebViewClient(webClient)
                .setWebChromeClient(chromeClient)
                .createAgentWeb()
                .ready()
                .go(url);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and goes to the
        // network only when nothing is cached.
        agentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    @Override
    public void initData() {
        // Registers IBridgeImpl under the "base" name that bridge calls use, and gives it this
        // activity to act on.
        JSBridge.register("base", IBridgeImpl.class);
        IBridgeImpl.setBaseActivity(this);
    }

    public WebChromeClient chromeClient = new WebChromeClient(){
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the chooser request is taken here; nothing is
            // passed back through filePathCallback in this method.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            String brand = android.os.Build.BRAND;

            // Progress fires many times per load, so the flag limits injection to the first
            // callback after a page start.
            if (!jsInjected) {
                // Inject the bridge script from the assets once per page load
                String js;
                // The asset is read whole in 1024-byte chunks; the loop ends when read returns 0
                // or -1 at end of stream.
                try (InputStream input = AppContext.instance.getAssets().open("JSBridge.js")) {
                    byte[] buffer = new byte[1024];
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    int read;
                    while ((read = input.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }
                    // Bytes are decoded with the platform default charset.
                    js = output.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                    js = null;
                }
                // A javascript: URL runs the script in the page that is currently loaded.
                view.loadUrl("javascript:" + js);
                jsInjected = true;
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view,  icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles longer than 8 characters are cut, so "ABCDEFGHIJ" shows as "ABCDEFGH..." and
            // an 8-character title shows unchanged.
            if(title != null && !title.equals("")){
                if(title.length() > 8){
                    String sub = title.substring(0,8)+"...";
                    titleView.setText(sub);
                }else{
                    titleView.setText(title);
                }

            }
            // Plain substring test: any title holding "404", "500" or "Error" anywhere switches to
            // the error layout.
            if(title != null && (title.contains("404") || title.contains("500") || title.contains("Error"))){
                contentLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            RPTrack.A(view.getContext(), message).a().show();
            // Confirming at once releases the blocked page script without waiting for the user to
            // dismiss anything.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // Returning true stops the default prompt dialog; the bridge result becomes the
            // prompt's return value in the page.
            result.confirm(JSBridge.callNative(view, message));
            return true;
        }
    };

    public WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon ) {
            // Cleared before the page loads, so the next progress callback injects the bridge
            // again.
            jsInjected = false;
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            int errorCode = error.getErrorCode();
            // Only main-frame host lookup failures and timeouts show the error layout; subresource
            // failures and other error codes leave the content visible.
            if (request.isForMainFrame() && (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_TIMEOUT)) {
                contentLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
        //屏蔽优酷
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String str= request.getUrl().toString();
            if (request.getUrl().toString().startsWith("intent://") && request.getUrl().toString().contains("com.youku.phone")) {

                return true;
            }
            return false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first (for example, back steps through page history), and the
        // activity default handles it only when AgentWeb does not.
        return agentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The cache is cleared here and also in finish, so it is cleared on both exit paths.
        agentWeb.clearWebCache();
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
        public void finish() {
            agentWeb.clearWebCache();
            super.finish();
        }
}
