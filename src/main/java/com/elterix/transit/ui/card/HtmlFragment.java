/*
 * Displays the page named by the fragment arguments title and link in a JavaScript-enabled
 * WebView, with a progress bar tinted to the theme color. Page start and finish toggle the bar's
 * visibility while load progress sets its value. Missing arguments or an empty link show the error
 * layout instead. The page reloads through errorRetry when the network is connected, or when the
 * network comes back while an error layout exists.
 */
package com.elterix.transit.ui.card;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elterix.transit.TransitUI;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.databinding.TransitFragmentHtmlBinding;

public class HtmlFragment extends BaseVBFragment<TransitFragmentHtmlBinding>{
    @SuppressLint("SetJavaScriptEnabled")
    private void enableJavaScript() {
        WebSettings webSettings = binding.webView.getSettings();
        if (webSettings != null) {
            // 设置允许 JavaScript
            webSettings.setJavaScriptEnabled(true);
        }
    }

    /**
     * Posted to the UI thread so it can be called from any thread; errorLayout comes from the base
     * class and is checked for null.
     */
    private void failed() {
        mActivity.runOnUiThread(() -> {
            if (errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadHtml(String url) {
        if (TextUtils.isEmpty(url)) {
            failed();
        } else {
            binding.webView.loadUrl(url);
        }
    }

    private void refresh() {
        binding.webView.reload();
    }

    /**
     * Installs the WebViewClient, which shows the progress bar when a page starts and hides it
     * when the page finishes.
     */
    private void setupWebChromeClient() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns the default result, leaving navigation to the WebView itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Installs the WebChromeClient, feeding load progress from 0 to 100 into the progress bar.
     */
    private void setupWebClient() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.progressBar.setProgress(newProgress);
            }
        });
    }

    @Override
    public void errorRetry() {
        // Retry does nothing while offline, so the error layout stays visible until connectivity
        // returns.
        if (Utils.isConnectedNetwork(mActivity)) {
            refresh();
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_html;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            binding.setTitle(getArguments().getString("title"));
            loadHtml(getArguments().getString("link"));
        } else {
            failed();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView() {
        binding.setFragment(this);
        enableJavaScript();
        setupWebClient();
        setupWebChromeClient();

        // The drawable is tinted with TransitUI's theme color before it becomes the progress
        // drawable, so the bar follows the host theme.
        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.transit_sdk_bg_rounded_2dp);
        drawable.setTintList(ColorStateList.valueOf(TransitUI.getThemeColor()));
        binding.progressBar.setProgressDrawable(drawable);
    }

    @Override
    public void onNetworkConnected() {
        // Reloads only when the error layout exists, then lets the base class handle the event.
        if (errorLayout != null) {
            refresh();
        }
        super.onNetworkConnected();
    }

    @Override
    public void observe() {

    }
}
