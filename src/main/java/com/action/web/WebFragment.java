/*
 * Hosts a web app page that talks to the native side through the web view. initView parses the
 * JSON params for title, action id, data and URL, hands the id and data to the web view, then
 * loads the URL. With no URL it falls back to a bundled local index page, and it points the web
 * view at a bundled error page. Through TitleBarInterface the page can show or hide the back
 * button and change the title. The pageLoaded flag, set by the load listener, decides back
 * handling: once loaded, the page is asked through the "VXBack" handler whether it may close;
 * otherwise the fragment pops at once.
 */
package com.action.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.listener.TitleBarInterface;
import com.melvitix.core.util.CoreLogger;
import com.melvitix.framework.callback.WVJBResponseCallback;
import com.melvitix.framework.intf.OnLoadUrlFinishListener;
import com.melvitix.framework.web.CSIIWebView;
import com.melvitix.jhsmk.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WebFragment extends BaseFragment {

    private View rootView;
    private ImageView headBack;
    private TextView headTitle;
    /**
     * 标记页面加载是否成功
     */
    private boolean pageLoaded = false;

    private CSIIWebView webView;

    String data = "";
    String url = "";
    String title = "";
    String actionId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.web_layout, null);
        initView();
        hostActivity.showLoading();
        return rootView;
    }

    public void initView() {
        headBack = (ImageView) rootView.findViewById(R.id.head_back);
        headTitle = (TextView) rootView.findViewById(R.id.head_title);
        webView = (CSIIWebView) rootView.findViewById(R.id.webview);

        headBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goBack();
            }
        });


        String params = getParams();
        CoreLogger.debug("WebFragment", "Params:" + params);
        try {
            JSONObject jsonObject = new JSONObject(params);
            title = jsonObject.optString("ActionName");
            actionId = jsonObject.optString("ActionId");
            data = jsonObject.optString("Data");
            url = jsonObject.optString("Url");
        } catch (JSONException e) {
            CoreLogger.error("WebFragment", "" + params);
            pageLoaded = false;
        }

        CoreLogger.debug("WebFragment", "" + actionId);
        CoreLogger.debug("WebFragment", "title:" + title);
        if (actionId != null && !"".equals(actionId)) {
            webView.setActionId(actionId);
        }

        webView.setParams(data);
        webView.setActionId(actionId);

        headTitle.setText(title);
        hostActivity.showLoading();
        if (url == null || "".equals(url)) {
            url = "file:///android_asset/app/index.html";
        }


        webView.setNativeCacheSwitch(false);
        // These callbacks act on headBack and headTitle, so both views must be found before the
        // page starts loading.
        webView.setUiInterface(new TitleBarInterface() {

            @Override
            public void showBackButton() {
                headBack.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideBackButton() {

                headBack.setVisibility(View.GONE);
            }

            @Override
            public void setTitle(String title) {

                headTitle.setText(title);
            }
        });
        webView.setErrorUrl("file:///android_asset/error.html");
        webView.loadUrlWithListener(url, new OnLoadUrlFinishListener() {

            @Override
            public void onLoadError() {

                hostActivity.hideLoading();
                // After a failed load, back pops the fragment without asking the page.
                pageLoaded = false;
            }

            @Override
            public void onLoadFinish() {

                hostActivity.hideLoading();
                pageLoaded = true;
            }
        });

    }

    public void goBack() {
        // The page decides here. The fragment pops only when the handler's response, turned to a
        // string, equals "true"; any other answer keeps it open.
        if (pageLoaded) {

            webView.callHandlerWithCallback("VXBack", "", new WVJBResponseCallback() {

                @Override
                public void onResponse(Object data) {

                    if ("true".equals(data.toString())) {
                        popFragment();
                    }
                }
            });
        } else {
            popFragment();
        }
    }

    @Override
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        // Every back key press is consumed, even when the page answers that the fragment should
        // stay.
        boolean result = false;
        // 后退键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            result = true;
        }
        return result;
    }

    @Override
    public void onActivityReady(BaseActivity activity, String actionId,
                                String data, ActionCallback callback) {
    }
}
