/*
 * Hosts a web page in an AgentWeb view and exposes native functions to it through a JavaScript
 * bridge. initView creates the web view and requests a domain whitelist; WhiteListCallback hands
 * the result to tasks run on the UI thread, and reload_btn rebuilds the web view and loads url.
 * The chrome client routes prompt() calls to JSBridge.callNative and injects JSBridge.js.
 * PageClient counts visits to certain pages to force reloads or a loading overlay, sends payment
 * and phone links to other apps, and diverts hosts outside domainWhiteList to a forbidden page.
 * Gallery and NFC results come back through onActivityResult and are passed to static handlers on
 * IBridgeImpl.
 */
package com.melvitix.jhsmk.business.browser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.api.jsbridge.IBridgeImpl;
import com.melvitix.jhsmk.api.jsbridge.JSBridge;
import com.melvitix.jhsmk.widget.TitleLayout;
import com.hjq.permissions.XXPermissions;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import app.pool.AppUtils;
import app.card.CardCache;
import app.browser.task.DismissLoadingTask;
import app.browser.task.ForbiddenUrlTask;
import app.browser.task.WhiteListCheckTask;
import app.request.callback.ApiCallback;
import app.common.DialogUtil;
import app.common.SpUtils;
import app.common.ToastMessages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 【浏览器jasbridge】
 */
@SuppressLint("NonConstantResourceId")
public class BrowserJsBridgeActivity extends BaseActivity {

    public TitleLayout titleLayout;
    public String url;
    public AgentWeb mAgentWeb;
    public RelativeLayout browser_content;
    public FrameLayout browser_content_error;
    /**
     * Tracks whether onProgressChanged has injected the bridge script for the current load.
     * onPageStarted and reload_btn clear it so the next progress event injects again.
     */
    private boolean isLoadJs = false;
    /**
     * Counts page starts whose URL contains the apply-center path. On the second one the history
     * is cleared, the page is reloaded and the counter goes back to zero.
     */
    private int applyIndex = 0;
    /**
     * Counts page starts on the tour site. The second one triggers reload_btn, and the counter is
     * reset.
     */
    private int jhTravelTicketIndex = 0;
    public int accountRechargeIndex = 0;
    /**
     * Domains checked by shouldOverrideUrlLoading; an entry matches its own host and any
     * subdomain. While this list is empty and checking is enabled, every ordinary navigation is
     * sent to the forbidden page.
     */
    public List<String> domainWhiteList = new ArrayList<>();
    public boolean checkWhiteListEnabled = true;


    /**
     * Reads the whole JSBridge.js asset in 1 KB chunks on every call and decodes it with the
     * platform charset. If reading fails it returns null, and callers then inject the text
     * "javascript:null".
     */
    private String getJS() {
        String js = null;
        try (InputStream is = AppContext.instance.getAssets().open("JSBridge.js")) {
            byte[] buffer = new byte[1024];
            int len;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // read returns -1 at end of stream. The > 0 test also stops the loop on a zero-length
            // read.
            while ((len = is.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
            }
            js = baos.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return js;
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AppUtils.createConfirmDialog(view.getContext(), message, null).create().show();
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // prompt() is the bridge channel. The message goes to JSBridge.callNative, and its
            // return value becomes the result of prompt, so the page gets the native answer
            // synchronously.
            String res = JSBridge.callNative(view, message);
            result.confirm(res);
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title != null) {

                // Titles longer than 8 characters are cut to 8 plus "...": a 12-character title
                // shows its first 8 characters followed by "...".
                if (title.length() > 8) {
                    String newTitle = title.substring(0, 8) + "...";
                    titleLayout.setTitle(newTitle);
                } else {
                    titleLayout.setTitle(title);
                }

                // Matching is on substrings, so any title containing 404, 500 or Error swaps the
                // web content for the error view.
                if ((title.contains("404") || title.contains("500") || title.contains("Error"))) {
                    notFound();
                }
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Injects the bridge script on the first progress event after isLoadJs was cleared.
            // Setting the flag stops later progress events of the same load from injecting it
            // again.
            if (!BrowserJsBridgeActivity.this.isLoadJs) {
                view.loadUrl("javascript:" + getJS());
                BrowserJsBridgeActivity.this.isLoadJs = true;
            }

        }
    };

    public WebViewClient mWebViewClient = new PageClient();

    /**
     * 页面加载回调，延时关闭加载框的任务经 activity 回到页面
     */
    public class PageClient extends WebViewClient {
        public final BrowserJsBridgeActivity activity = BrowserJsBridgeActivity.this;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Injects the script at page start and clears isLoadJs, so onProgressChanged injects
            // it once more after the new page begins loading.
            view.loadUrl("javascript:" + getJS());
            isLoadJs = false;
            super.onPageStarted(view, url, favicon);
            // Entering this page rebuilds the whole web view through reload_btn, which loads url
            // rather than the URL that just started.
            if (url.contains("bicycle/citizen/center")) {
                reload_btn();
            }
            if (url.contains("/apply/center")) {
                applyIndex = applyIndex + 1;
            }
            // This check runs on every page start whatever the URL, but only fires once applyIndex
            // reaches 2.
            if (applyIndex > 1) {
                mAgentWeb.getWebCreator().getWebView().clearHistory();
                mAgentWeb.getWebCreator().getWebView().reload();
                applyIndex = 0;
            }
            if (url.contains("/soldier/profile/review")) {
                mAgentWeb.getWebCreator().getWebView().clearHistory();
            }
            if (url.contains("https://tour.sample.example")) {
                jhTravelTicketIndex++;
            }
            if (jhTravelTicketIndex > 1) {
                jhTravelTicketIndex = 0;
                reload_btn();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The first finished load on this page is only counted. From the second one on, the
            // loading dialog is shown and DismissLoadingTask, given this client, is posted to
            // close it after 800 ms.
            if (url.contains("card/account/recharge")) {
                // 再次进入该页面时显示加载，延时后关闭
                accountRechargeIndex = accountRechargeIndex + 1;
                if (accountRechargeIndex > 1) {
                    startLoading();
                    HANDLER.postDelayed(new DismissLoadingTask(this), 800);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Links for external payment apps are opened with an ACTION_VIEW intent. If starting
            // the activity throws, returning false lets the web view try to load the link itself.
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(request.getUrl());
                try {
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            } else if (url.startsWith("tel:")) {
                // tel: links open through ACTION_VIEW in a new task and are always consumed.
                Intent intent = new Intent("android.intent.action.VIEW",
                        request.getUrl());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            } else if (url.startsWith("upwrp") || url.contains("uppay")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(request.getUrl());
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            } else {
                // 不在域名白名单内的地址跳转到禁止访问页
                if (checkWhiteListEnabled) {
                    boolean contains = false;
                    for (String item : BrowserJsBridgeActivity.this.domainWhiteList) {
                        if (hostMatchesDomain(getUrlHost(url), item)) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains) {
                        BrowserJsBridgeActivity.this.mAgentWeb.getWebCreator().getWebView().stopLoading();
                        BrowserJsBridgeActivity.this.mAgentWeb.getWebCreator().getWebView().clearHistory();
                        BrowserJsBridgeActivity.this.url = "https://app.sample.example/forbidden";
                        reload_btn();
                        return true;
                    }
                }
                // This check is reached only for allowed URLs or when checking is disabled. Intent
                // links for one specific app package are consumed instead of loaded.
                if (request.getUrl().toString().startsWith("intent://")
                        && request.getUrl().toString().contains("com.youku.phone")) {
                    // 优酷的intent链接返回true,不再加载
                    return true;
                }
                return false;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            int errorCode = error.getErrorCode();
            // Only main-frame DNS failures and timeouts switch to the error view; subresource
            // errors leave the page as it is.
            if (request.isForMainFrame() && (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_TIMEOUT)) {
                notFound();
            }
        }

    }


    @Override
    public ViewModel initViewModel() {
        return null;
    }


    /**
     * Registers IBridgeImpl under the name "base" for JavaScript calls and gives it this activity
     * as its target. The counters are zeroed for a fresh session.
     */
    @Override
    public void initData() {
        applyIndex = 0;
        jhTravelTicketIndex = 0;
        JSBridge.register("base", IBridgeImpl.class);
        IBridgeImpl.setBaseActivity(this);
    }

    /**
     * Hides the web content and shows the error layout; reload_btn reverses this.
     */
    private void notFound() {
        browser_content.setVisibility(View.GONE);
        browser_content_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        initImmersionBar(true);
        browser_content.setVisibility(View.VISIBLE);
        browser_content_error.setVisibility(View.GONE);

        // The right title button shows only when a pending message is cached. label_text_right
        // displays that message and onDestroy clears it.
        final String pendingMessage = CardCache.pendingMessage;
        this.titleLayout.setRightVisible(!AppUtils.isEmpty(pendingMessage));

        // AgentWeb is built with get() rather than go(url), so no page loads here. reload_btn is
        // the method in this class that loads url.
        Bundle params = getIntent().getExtras();
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(browser_content, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .get();

        if (params != null) {
            // When the extras have no browserUrl, url is null, yet the whitelist request is still
            // sent.
            url = params.getString("browserUrl");

            DialogUtil.showDialogDelayed(BrowserJsBridgeActivity.this, true);
            JSONObject params1 = new JSONObject();
            params1.put("clientIp", "127.0.0.2");
            // The whitelist request is sent with WhiteListCallback, and both of its outcomes are
            // handled on the UI thread.
            APIClient.getInstance().httpPost("/old/appDomainWhiteList/getList", params1, new WhiteListCallback(), true);

        } else {
            ToastMessages.showWarningToast("地址不能为空");
            finish();
        }
    }

    /**
     * 域名白名单应答：不在白名单或请求失败时打开禁止访问页
     */
    public class WhiteListCallback implements ApiCallback {
        public final BrowserJsBridgeActivity activity = BrowserJsBridgeActivity.this;

        @Override
        public void onFailure(String errorMsg) {
            // A failed whitelist request runs ForbiddenUrlTask, which per the class comment opens
            // the forbidden page.
            runOnUiThread(new ForbiddenUrlTask(this));
        }

        @Override
        public void onSuccess(String payload) {
            runOnUiThread(new WhiteListCheckTask(this, payload));
        }
    }

    /**
     * The picked image comes back in onActivityResult under REQUEST_CODE_SCAN_GALLERY.
     */
    private void openImgGallery() {
        Intent mIntent = new Intent(Intent.ACTION_PICK);
        mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(mIntent, IBridgeImpl.REQUEST_CODE_SCAN_GALLERY);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JSONObject obj;
        Message msg;
        // Results that are not OK skip all handling, so the bridge handlers get no message for a
        // cancelled pick or NFC read.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1025) {// 存储权限授权后打开相册
                // Request 1025 follows the storage permission screen. If permission was granted
                // the gallery opens; otherwise what = -1 reports failure to the image handler.
                boolean isAuthSuccess = XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE");
                if (isAuthSuccess) {
                    openImgGallery();
                } else {
                    msg = new Message();
                    msg.what = -1;
                    IBridgeImpl.selectImageHandler.handleMessage(msg);
                }
            }
            // 相册选择图片
            if (requestCode == IBridgeImpl.REQUEST_CODE_SCAN_GALLERY && data != null) {
                handleAlbumPic(data);
            }
            // NFC读卡
            if (requestCode == 300) {
                if (data != null) {
                    obj = new JSONObject();
                    obj.put("name", data.getStringExtra("name"));
                    obj.put("certNo", data.getStringExtra("certNo"));
                    obj.put("phone", data.getStringExtra("phone"));
                    msg = new Message();
                    msg.what = IBridgeImpl.NFC_READ_SUC;
                    msg.obj = obj.toJSONString();
                    IBridgeImpl.nfcReadCardHandler.handleMessage(msg);
                } else {
                    msg = new Message();
                    msg.what = IBridgeImpl.NFC_READ_FAIL;
                    IBridgeImpl.nfcReadCardHandler.handleMessage(msg);
                }
            }

            // NFC获取卡余额
            if (requestCode == 301) {
                msg = new Message();
                // Request 301 counts as success only when a non-empty balance extra is present.
                if (data != null && AppUtils.isNotEmpty(data.getStringExtra("balance"))) {
                    msg.what = IBridgeImpl.NFC_READ_SUC;
                    msg.obj = data.getStringExtra("balance");
                    IBridgeImpl.nfcReadCardBalanceHandler.handleMessage(msg);
                } else {
                    msg.what = IBridgeImpl.NFC_READ_FAIL;
                    IBridgeImpl.nfcReadCardBalanceHandler.handleMessage(msg);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*****************************************************************************************************************
     ** 业务处理
     ***************************************************************************************************************/

    private void handleAlbumPic(Intent data) {
        Bitmap bm;
        Message msg;
        try {
            Uri selectedImage = data.getData();
            bm = AppUtils.decodeSampledBitmap(this, selectedImage, 720, 1280, null);
            if (bm == null) {
                msg = new Message();
                msg.what = -1;
                IBridgeImpl.selectImageHandler.handleMessage(msg);
                return;
            } else {
                msg = new Message();
                msg.what = 1;
                msg.obj = AppUtils.bitmapToBase64(bm, 100);
                IBridgeImpl.selectImageHandler.handleMessage(msg);
            }
        } catch (Exception e) {
            msg = new Message();
            msg.what = -1;
            IBridgeImpl.selectImageHandler.handleMessage(msg);
        }
    }

    /**
     * Shows the cached pending message in a tip dialog together with the current url.
     */
    public void label_text_right() {
        AppContext.instance.showTipDialog(
                url, CardCache.pendingMessage, "示例应用"
        );
    }

    /**
     * 页面关闭
     */
    public void linear_page_close() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Goes back in web history when possible. Only when there is no history does it store
     * scannerResult = true and close the activity.
     */
    @Override
    public void doBack() {
        if (!mAgentWeb.back()) {
            SpUtils.getDefault().putBoolean("scannerResult", true);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key event first; keys it does not consume fall through to the default
        // handling.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    /**
     * Clears the cached message so the next browser screen starts without the right button.
     * mAgentWeb must already have been created by initView when this runs.
     */
    @Override
    public void onDestroy() {
        CardCache.pendingMessage = "";
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }


    /**
     * Rebuilds the web view instead of reloading it. The old instance's lifecycle is destroyed, a
     * new AgentWeb is attached to browser_content and loads url, the bridge script is injected and
     * settings are applied. The counters and isLoadJs are reset so visit counting starts over.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void reload_btn() {
        applyIndex = 0;
        jhTravelTicketIndex = 0;
        isLoadJs = false;
        browser_content.setVisibility(View.VISIBLE);
        browser_content_error.setVisibility(View.GONE);
        mAgentWeb.getWebLifeCycle().onDestroy();
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(browser_content, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go(url);
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" + getJS());
        WebSettings webSettings = this.mAgentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Appends ";SAMPLEAPP/" and the version name to the default user agent, so a version name
        // of 2.1 gives "...;SAMPLEAPP/2.1".
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";" + "SAMPLEAPP/" + AppUtils.getVersionName());

    }

    /**
     * Matching ignores case and drops one leading dot from the entry. A match is either exact or
     * on a label boundary: for the entry .example.com, the host a.example.com matches but
     * badexample.com does not. Null or empty input never matches.
     */
    private static boolean hostMatchesDomain(String host, String domain) {
        if (host == null || domain == null || host.isEmpty() || domain.isEmpty()) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.trim().toLowerCase(Locale.ROOT);
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        if (d.isEmpty()) {
            return false;
        }
        return h.equals(d) || h.endsWith("." + d);
    }

    /**
     * Returns the host of an absolute URL, or an empty string when java.net.URL cannot parse it,
     * for example a URL with a scheme it has no handler for.
     */
    public String getUrlHost(String url) {
        try {
            URL url2 = new URL(url);
            return url2.getHost();
        } catch (Exception e) {
            e.getMessage();
            return "";
        }
    }

}
