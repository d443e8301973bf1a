/*
 * Shows a web page inside a fragment with a header bar. The fragment reads the header title and
 * page address from the "ActionName" and "Url" fields of its JSON params and loads that address.
 * The host activity's loading indicator stays up until the load listener reports either finish or
 * error. The header back button and the hardware back key both use goBackOrExit, which steps back
 * through the web view's own history first.
 */
package com.action.web;

import android.app.Dialog;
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
import com.melvitix.core.listener.DialogCallback;
import com.melvitix.core.util.CoreLogger;
import com.melvitix.framework.intf.OnLoadUrlFinishListener;
import com.melvitix.framework.web.CSIIWebView;
import com.melvitix.jhsmk.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BroswerFragment extends BaseFragment{

	
	private View rootView;
	private ImageView headBack;
	private TextView headTitle;
	private CSIIWebView webView;

	String url = "";
	String title = "";


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.web_layout, null);
		initView();
		hostActivity.showLoading();
		return rootView;
	}
	public void initView() {
		headBack = (ImageView)rootView.findViewById(R.id.head_back);
		headTitle = (TextView)rootView.findViewById(R.id.head_title);
		webView = (CSIIWebView)rootView.findViewById(R.id.webview);
		webView.setIsLog(true);
		headBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBackOrExit();
			}
		});

			
		// A params string that fails to parse is only logged, so title and url keep their empty
		// defaults and the empty url is still handed to the web view.
		String params = getParams();
		CoreLogger.debug("BroserFragment", "Params:" + params);
		try {
			JSONObject jsonObject = new JSONObject(params);
			// optString gives an empty string instead of throwing when a key is absent.
			title = jsonObject.optString("ActionName");
			url = jsonObject.optString("Url");
		} catch (JSONException e) {
			CoreLogger.error("WebFragment", "" + params);
		}

		CoreLogger.debug("BroswerFragment", "title:" + title);

		headTitle.setText(title);
		hostActivity.showLoading();
		hostActivity.setResultCallback(new DialogCallback() {
			
			@Override
			public void onDialog(Dialog dialog) {
				
			}
		});
		webView.loadUrlWithListener(url, new OnLoadUrlFinishListener() {
			
			@Override
			public void onLoadError() {

				hostActivity.hideLoading();
			}
			
			@Override
			public void onLoadFinish() {

				hostActivity.hideLoading();
			}
		});

	}
	
	public void goBackOrExit(){
		// The fragment is popped off its parent stack only when the web view has no earlier page
		// to return to.
		if(webView.canGoBack()){
			webView.goBack();
		} else {			
			popFragment();
		}
	}
	@Override
	public boolean handleBackKey(int keyCode, KeyEvent event) {
		// Only the back key is consumed, returning true so it goes no further; any other key
		// returns false and passes on.
		boolean result = false;
		// 后退键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBackOrExit();
			result = true;
		}
		return result;
	}
	@Override
	public void onActivityReady(BaseActivity activity, String actionId,
			String data, ActionCallback callback) {
		
	}
	


	
	
}
