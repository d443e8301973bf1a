/*
 * Carries one bridge request from the web page to a plugin method: the request data, the callback
 * to answer through, the web view and the activity. The plugin methods read these through the
 * getters.
 */
package com.melvitix.framework.entity;

import android.app.Activity;

import com.melvitix.framework.callback.WVJBResponseCallback;
import com.melvitix.framework.web.CSIIWebView;

public class PluginEntity {
	/**
	 * 请求的参数
	 */
	private Object data = "";
	/**
	 * 回调函数
	 */
	private WVJBResponseCallback callback = null;
	/**
	 * 页面
	 */
	private CSIIWebView webView = null;
	/**
	 * activity
	 */
	private Activity activity = null;

	public Object getData() {
		// If setData was given null, this returns an empty string, so callers can call toString()
		// on the result without a null check.
		return (null == data) ? "" : data;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setCallback(WVJBResponseCallback _callback) {
		callback = _callback;
	}

	public void setWebView(CSIIWebView _webview) {
		webView = _webview;
	}

	public void setData(Object _data) {
		data = _data;
	}

	public WVJBResponseCallback getCallback() {
		return callback;
	}

	public CSIIWebView getWebView() {
		return webView;
	}

	public Activity getActivity() {
		return activity;
	}
}
