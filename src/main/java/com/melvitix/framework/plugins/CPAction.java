/*
 * Bridge plugin that opens screens on behalf of the web page. StartNativeAction reads a JSON
 * request that names an activity class and may carry Data, Url, Title and Id strings. It builds an
 * explicit intent with the non-empty strings as extras and starts it, going through the host's
 * result-callback launcher when the request carries a callback. StartSystemBrowserAction hands the
 * request data, read as a URI, to the system viewer.
 */
package com.melvitix.framework.plugins;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.intf.ActivityInterface;
import com.melvitix.framework.util.Logger;
import com.melvitix.framework.util.PluginChecker;
import com.melvitix.framework.web.CSIIPlugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：页面跳转
 */
public class CPAction extends CSIIPlugin{
	public final static String TAG = "WebBridge-Action";

	public final static String ClassName = "ClassName";

	/**
	 * 跳转本地activity
	 * @param entity
	 */
	public void StartNativeAction(PluginEntity entity) {
		// 判断activity是否为实现ActivityInterface接口
		if (!PluginChecker.isActivityInterface(TAG, entity.getActivity()))
			return;

		Activity activity = entity.getActivity();
		ActivityInterface cPJSLinactivity = (ActivityInterface) activity;

		// 获取参数
		String data = entity.getData().toString();
		// These stay empty if the JSON fails to parse. The class lookup then gets an empty name
		// and ends in the ClassNotFoundException branch below.
		String className = "";
		String paramData = "";
		String url = "";
		String title = ""; 
		String id = "";
		try {
			JSONObject objectData = new JSONObject(data);
			className = objectData.optString(ClassName);
			paramData = objectData.optString("Data");
			url = objectData.optString("Url");
			title = objectData.optString("Title");
			id = objectData.optString("Id");
		} catch (JSONException e) {
			Logger.error(TAG,"js报文解析错误，错误信息："+e.getMessage());
		}

		try {
			Intent intent = new Intent();
			//跳转
			intent.setClass(activity, Class.forName(className));
			// optString returns "" for a missing key, so an absent field adds no extra.
			if (null != paramData && !"".equals(paramData)) {
				intent.putExtra("Data", paramData);
			}
			if (null != url && !"".equals(url)) {
				intent.putExtra("Url", url);
			}
			if (null != title && !"".equals(title)) {
				intent.putExtra("Title", title);
			}
			if (null != id && !"".equals(id)) {
				intent.putExtra("Id", id);
			}
			
			// Without a callback the activity starts with nothing sent back. With a callback,
			// ActionResultCallback receives this plugin and the entity.
			if (null == entity.getCallback()) {
				activity.startActivity(intent);
			} else {
				cPJSLinactivity.startActivityForResult(intent, new ActionResultCallback(this , entity));
			}
		} catch (ClassNotFoundException e) {
			Logger.error(TAG, "ClassNotFoundException:" + className);
		}

	}

	/**
	 * 跳转系统浏览器
	 * @param entity
	 */
	public void StartSystemBrowserAction(PluginEntity entity) {
		if (null != entity.getActivity()) {
			Intent action = new Intent(Intent.ACTION_VIEW);
			action.setData(Uri.parse(entity.getData().toString()));
			entity.getActivity().startActivity(action);
		}

	}

	
}
