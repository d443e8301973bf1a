/*
 * Shows one web page in an AgentWeb view and links the page's JavaScript to native code. initData
 * registers IBridgeImpl under "base" with JSBridge and hands it this activity. initView reads
 * "browserUrl" from the extras and calls reload_btn, which builds a fresh AgentWeb and injects the
 * JSBridge.js asset. The page calls native code through window.prompt, which onJsPrompt routes to
 * JSBridge.callNative. The index, applyIndex and jhTravelTicketIndex counters, kept across
 * onPageStarted calls, detect repeat visits to certain URLs and then go back, clear history or
 * rebuild the view. A picked image is compressed to JPEG and sent Base64-encoded to
 * IBridgeImpl.selectImageHandler.
 */
package com.belnovan.jinhua.app.business.browser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Base64;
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
import com.belnovan.jinhua.app.base.BaseApplication;
import com.belnovan.jinhua.app.core.jsbridge.IBridgeImpl;
import com.belnovan.jinhua.app.core.jsbridge.JSBridge;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import lib.common.core.base.AppConfig;
import lib.common.core.base.util.AssetUtils;
import lib.statusbar.core.ImmersionBar;
import lib.permission.core.PermissionUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BrowserJsBridgeActivity extends BaseActivity {


    /**
     * Bound by the generated subclass in onViewChanged, so these stay null until setContentView
     * has run.
     */
    public RelativeLayout browser_content;
    public RelativeLayout browser_content_error;
    public TextView tv_navigation_label;
    public LinearLayout linear_page_close;
    public TextView label_text_share;

    private AgentWeb mAgentWeb;
    private String url;
    /**
     * Reset to false at each page start and set to true by onProgressChanged once it has injected
     * the script for that page.
     */
    private boolean isLoadJs = false;
    private int progressFinishThreshold = 80;
    /**
     * Counts page starts on the checkout cashier URL; a count of 2 sends the view back.
     */
    private int index = 0;
    /**
     * Counts page starts on "/apply/center"; a count of 2 clears history and reloads.
     */
    private int applyIndex = 0;
    /**
     * Counts page starts on ticketing or recharge URLs; a count of 2 rebuilds the whole view.
     */
    private int jhTravelTicketIndex = 0;


    @Override
    public void initData() {
        index = 0;
        applyIndex = 0;
        jhTravelTicketIndex = 0;
        // Registers IBridgeImpl under the "base" name, which the injected script presumably uses
        // when it calls native methods through prompt().
        JSBridge.register("base", IBridgeImpl.class);
        // Gives IBridgeImpl a static reference to this activity so bridge calls can reach it.
        IBridgeImpl.setBaseActivity(BrowserJsBridgeActivity.this);

    }

    /***
     * 读取 assets 中的 JSBridge.js 脚本内容
     *
     * @return 脚本内容，读取失败时为 null
     */
    private String getJS() {
        String js = null;
        // Reads the asset in 1024-byte chunks until read returns -1. On IOException js stays null,
        // and callers then load "javascript:null".
        try (InputStream inputStream = AppContext.instance.getAssets().open("JSBridge.js")) {
            int size = 1;
            byte[] buffer = new byte[0];
            buffer = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while (size > 0) {
                size = inputStream.read(buffer);
                if (size > 0) {
                    bos.write(buffer, 0, size);
                }
            }
            // Decodes the bytes with the platform default charset.
            js = bos.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return js;
    }

    @Override
    public void initView() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarAlpha(true, 0.2f);
        mImmersionBar.init();

        browser_content.setVisibility(View.VISIBLE);
        linear_page_close.setVisibility(View.VISIBLE);
        browser_content_error.setVisibility(View.GONE);

        // The share label shows only when AppConfig.shareTitle is non-empty; onDestroy clears it
        // again.
        if (!AssetUtils.isEmpty(AppConfig.shareTitle)) {
            label_text_share.setVisibility(View.VISIBLE);
        } else {
            label_text_share.setVisibility(View.GONE);
        }

        Bundle bundle = getIntent().getExtras();
        // With no extras the screen toasts and closes. Extras without "browserUrl" leave url null,
        // and that null is passed on to go().
        if (bundle != null) {
            url = bundle.getString("browserUrl");
            reload_btn();
        } else {
            BaseApplication.showToast("地址不能为空");
            finish();
        }
    }

    public void linear_page_close() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 调用回退按钮
     */
    public void do_back() {
        // AgentWeb.back returns false when there is no history left, so the activity closes.
        if (!mAgentWeb.back())
            this.finish();
    }

    /**
     * 分享当前页面
     */
    public void label_text_share() {
        // Shares the field url, which is set only in initView, so it is the start page and not the
        // page now shown.
        AppContext.instance.showSharePopup(this,url, AppConfig.shareTitle,"");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void reload_btn() {
        // Resets the visit counters and the injection flag so the rebuilt view starts counting
        // from zero.
        index = 0;
        applyIndex = 0;
        jhTravelTicketIndex = 0;
        isLoadJs = false;
        browser_content.setVisibility(View.VISIBLE);
        browser_content_error.setVisibility(View.GONE);
        // Destroys the previous AgentWeb before a new one is attached to the same parent.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

        // Each call builds a new AgentWeb and loads the start URL, so this also serves as a full
        // reload.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(browser_content, new RelativeLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient) //设置 WebChromeClient
                .createAgentWeb()
                .ready()
                .go(url);

        //加入js代码
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" + getJS());
        // Settings are applied after go(url) has already started loading.
        WebSettings webSettings =  mAgentWeb.getAgentWebSettings().getWebSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        // Appends ";SampleApp/" plus RPTrack.getVersionCode() to the user agent of the newly built
        // view.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";SampleApp/" + RPTrack.getVersionCode());
    }

    @Override
    public void onResume() {
        // Relies on reload_btn having created mAgentWeb during initView.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears the shared title so the next browser screen hides its share label unless
        // something sets the title again.
        AppConfig.shareTitle = "";
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb handles the key first, for example stepping back through page history; other
        // keys go to the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    public WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // This local url hides the field url, so the field keeps the start page.
            String url = request.getUrl().toString();
            //处理微信、支付宝支付跳转
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(request.getUrl());
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }else if (url.startsWith("tel:")) {//跳转拨号程序
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            }else if (request.getUrl().toString().startsWith("intent://") && request.getUrl().toString().contains("com.youku.phone")) {//拦截优酷APP跳转
                return true;
            }
            // Any other URL loads normally in the WebView.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Injects the bridge script at the start of every page and clears isLoadJs, so
            // onProgressChanged injects it once more for this page.
            view.loadUrl("javascript:" + getJS());
            isLoadJs = false;
            super.onPageStarted(view, url, favicon);
            // Example: the first cashier start gives index 1; a second gives 2, which is greater
            // than 1, so the view goes back and index returns to 0. A ticketing or recharge start
            // also resets index to 0.
            if (url.contains("https://checkout.example/pay/cashier")) {
                index = index + 1;
            }
            if (index > 1) {//再次进入收银台页面时回退
                mAgentWeb.back();
                index = 0;
            }
            // Every start of this URL calls reload_btn, which rebuilds the view and loads the
            // start URL.
            if (url.contains("bicycle/citizen/center")) {
                reload_btn();
            }
            if (url.contains("/apply/center")) {
                applyIndex = applyIndex + 1;
            }
            // On the second "/apply/center" start, history is wiped so back cannot return to
            // earlier pages, and the page reloads.
            if (applyIndex > 1) {//再次进入时清除历史记录并刷新
                mAgentWeb.getWebCreator().getWebView().clearHistory();
                mAgentWeb.getWebCreator().getWebView().reload();
                applyIndex = 0;
            }
            if(url.contains("/soldier/profile/review")){//清除历史记录
                mAgentWeb.getWebCreator().getWebView().clearHistory();
            }
            // Ticketing and recharge pages reset the cashier counter and count their own visits;
            // the second visit rebuilds the view.
            if(url.contains("https://ticketing.example")||url.contains("card/account/recharge")){
                index = 0;
                jhTravelTicketIndex=jhTravelTicketIndex+1;
            }
            if(jhTravelTicketIndex>1){//再次进入时重新加载
                jhTravelTicketIndex=0;
                reload_btn();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            int errorCode = error.getErrorCode();
            // Only main-frame host-lookup or timeout errors switch to the error view; failed
            // subresources are ignored.
            if (request.isForMainFrame() && (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_TIMEOUT)) {
                notfound();
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    };


    /**
     * 断网或者网络问题时显示错误页 browser_content_error
     */
    private void notfound() {
        // Hides the web content; reload_btn makes it visible again.
        browser_content.setVisibility(View.GONE);
        browser_content_error.setVisibility(View.VISIBLE);
    }


    private WebChromeClient mWebChromeClient = new WebChromeClient() {


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Shows the alert as a native dialog and confirms at once, so the script is not left
            // waiting for the dialog to close.
            RPTrack.createTitledDialog(view.getContext(), message).create().show();
            result.confirm();
            return true;
        }


        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // The prompt message is the bridge call; the string callNative returns becomes the
            // value that prompt() returns to the page script.
            String rst = JSBridge.callNative(view, message);
            result.confirm(rst);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Injects the script at the first progress event after each page start, then skips it
            // until the next start.
            if (!isLoadJs) {
                view.loadUrl("javascript:" + getJS());
                isLoadJs = true;
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title != null && title.length() != 0) {
                //更新标题
                if (title.length() > 8) {
                    String s = title.substring(0, 8) + "...";
                    tv_navigation_label.setText(s);
                } else {
                    tv_navigation_label.setText(title);
                }
            }
            // A title containing "404", "500" or "Error" is treated as a failed load and shows the
            // error view.
            if (title != null && (title.contains("404") || title.contains("500") || title.contains("Error"))) {
                notfound();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return true;
        }

    };

    /**
     * The request code 299 is matched in onActivityResult, which passes the picked image to
     * handleAlbumPic.
     */
    private void openImgGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 299);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is handled, so a cancelled pick never calls selectImageHandler.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1025:
                    // Request 1025 opens the gallery if storage read permission is granted;
                    // otherwise it reports failure to the bridge with what = -1.
                    if (PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        openImgGallery();
                    } else {
                        Message msg = new Message();
                        msg.what = -1;
                        // Calls handleMessage directly, so the handler runs on the current thread
                        // at once instead of through a message queue.
                        IBridgeImpl.selectImageHandler.handleMessage(msg);
                    }
                    break;
                case 299:
                    handleAlbumPic(data);
                    break;

                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleAlbumPic(Intent data) {
        Uri uri = data.getData();

        // Decodes the picked image, sampled to fit within 720x1280.
        Bitmap resizedBitmap = RPTrack.decodeSampledBitmap(BrowserJsBridgeActivity.this, uri, 720, 1280, null);
        if (resizedBitmap == null) {
            // what = -1 reports failure; what = 1 reports success, with the Base64 string in obj.
            Message msg = new Message();
            msg.what = -1;
            IBridgeImpl.selectImageHandler.handleMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 1;
            String jsVal = null;


            ByteArrayOutputStream baos = null;
            try {
                int options = 100;
                baos = new ByteArrayOutputStream();
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                boolean minQualityReached = false;
                // Lowers JPEG quality by 10 each pass: 100, 90, …, 10. Integer division means the
                // loop continues while the size is at least 93184 bytes (91 KB). At quality 10 one
                // more pass sets minQualityReached and the loop stops, whatever the size.
                while (baos.toByteArray().length / 1024 > 90 && !minQualityReached) {  //循环判断如果压缩后图片是否大于90kb,大于继续压缩
                    baos.reset();//重置baos即清空baos
                    //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
                    if (options > 10) {
                        options = options - 10;//每次都减少10
                    } else {
                        options = 10;
                        minQualityReached = true;
                    }

                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    int length = baos.toByteArray().length / 1024;
                }
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                int length = bitmapBytes.length;
                // Flag 0 is Base64.DEFAULT, which adds line breaks to the output.
                jsVal = Base64.encodeToString(bitmapBytes, 0);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.flush();
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // obj is null if compression threw an IOException, yet what stays 1.
            msg.obj = jsVal;
            String logText = "data===================>" + msg.obj;
            IBridgeImpl.selectImageHandler.handleMessage(msg);
        }


    }

}
