/*
 * Serves network calls from web script. Each public method parses the plugin data as JSON holding
 * a Url and an optional Params object, flattens Params into a string map and hands both, with a
 * numeric argument, to the shared HttpClient of the web view's activity. When the client calls
 * back, initResult wraps the code and body into a JSON string of status and data, which goes to
 * the script callback if one was passed. Parse failures are only logged, so the request still goes
 * out with whatever url was read, possibly empty, and no params.
 */
package com.melvitix.framework.plugins;

import com.melvitix.core.util.CoreLogger;
import com.melvitix.core.util.HttpClient;
import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.web.CSIIPlugin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求操作类；
 * 包含：GET请求、POST请求、图片下载、图片上传
 */
public class CPNetwork extends CSIIPlugin {
	private static final String TAG = "CPNetwork";
	public static String ClassName = "";

	/**
	 * Josn转Map方法，转换失败返回Null！
	 * */
	private Map<String, String> JsonToMap(JSONObject json) {
		// Starts from an empty map, so a null input yields an empty map rather than null; only an
		// exception while reading values turns the result into null.
		Map<String, String> paramsMap = new HashMap<String, String>();
		if (json != null) {
			try {
				Iterator<?> it = json.keys();
				int i = 0;
				while (it.hasNext()) {
					String key = it.next().toString();
					// Every value is stored in its string form, so numbers and nested objects
					// arrive as text; for example {"page":1,"q":{"a":2}} gives page mapped to "1"
					// and q mapped to "{"a":2}".
					String value = json.get(key).toString();
					paramsMap.put(key, value);
					i++;
				}
			} catch (Exception e) {
				CoreLogger.error(TAG, "Josn转Map失败！json：" + json.toString());
				CoreLogger.error(TAG, e.getMessage());
				paramsMap = null;
			}
		}
		return paramsMap;
	}

	/**
	 * 组装返回结果：status及data（可解析为JSON时为JSON对象）
	 * */
	final String initResult(int code, String data) {
		// Builds the reply envelope: status 200 with body {"a":1} gives
		// {"status":200,"data":{"a":1}}, while body ok gives {"status":200,"data":"ok"}. A JSON
		// array body fails the object parse and is also kept as plain text.
		JSONObject re = new JSONObject();
		JSONObject j = null;
		boolean isJson = true;
		try {
			j = new JSONObject(data);
		} catch (JSONException e) {
			isJson = false;
		}
		try {
			re.put("status", code);
			if (isJson) {
				re.put("data", j);
			} else {
				re.put("data", data);
			}
		} catch (JSONException e) {

		}
		return re.toString();
	}

	/****
	 * 以Get请求请求，Map方式传参，返回String类型数据
	 */
	public void RequestGetForString(final PluginEntity pluginEntity) {
		// url stays empty and jsonObject stays null when the plugin data cannot be parsed at all.
		String url = "";
		JSONObject jsonObject = null;
		try {
			JSONObject json = new JSONObject(pluginEntity.getData().toString());
			url = json.optString("Url");
			String pValueJson = json.optString("Params");
			// A missing or empty Params string leaves jsonObject null, which JsonToMap turns into
			// an empty map. If Params is present but not an object, the exception comes after Url
			// was read, so the request is sent to that url with no params.
			if (!"".equals(pValueJson)) {
				jsonObject = new JSONObject(pValueJson);
			}
			CoreLogger.debug(TAG, "RequestGetForString:params:" + jsonObject);
		} catch (JSONException e) {
			CoreLogger.error(TAG, "RequestPostForString:参数格式错误！" + pluginEntity.getData().toString());
			CoreLogger.error(TAG, e.getMessage());
		}
		
		// pluginEntity is final because the anonymous callback captures it and uses it when the
		// client reports back, wrapping every reply through initResult.
		HttpClient.getInstance(pluginEntity.getWebView().getActivity())
				.get(url, 4, JsonToMap(jsonObject), new IHttpCallBack() {
					@Override
					public void onCallBack(int code, String response) {
						if (pluginEntity.getCallback() != null) {
							pluginEntity.getCallback().onResult(initResult(code, response));
						}
					}
				});
	}

	/******
	 * 以Post请求请求，Map方式传参，返回String类型数据
	 */
	public void RequestPostForString(final PluginEntity pluginEntity) {
		String url = "";
		JSONObject jsonObject = null;
		try {
			JSONObject json = new JSONObject(pluginEntity.getData().toString());
			url = json.optString("Url");
			String pValueJson = json.optString("Params");
			if (!"".equals(pValueJson)) {
				jsonObject = new JSONObject(pValueJson);
			}
			CoreLogger.debug(TAG, "RequestPostForString:params:" + jsonObject);
		} catch (JSONException e) {
			CoreLogger.error(TAG, "RequestPostForString:参数格式错误！" + pluginEntity.getData().toString());
			CoreLogger.error(TAG, e.getMessage());
		}
		// Same flow as the GET path, but through post; the reply gets the same status and data
		// envelope.
		HttpClient.getInstance(pluginEntity.getWebView().getActivity())
				.post(url, 3, JsonToMap(jsonObject), new IHttpCallBack() {
					@Override
					public void onCallBack(int code, String response) {
						if (pluginEntity.getCallback() != null) {
							pluginEntity.getCallback().onResult(initResult(code, response));
						}
					}
				});
	}

	/*****
	 * 获取网络图片
	 * 
	 */
	public void RequestImageForDownload(final PluginEntity pluginEntity) {
		String url = "";
		JSONObject jsonObject = null;

		try {
			JSONObject json = new JSONObject(pluginEntity.getData().toString());
			url = json.optString("Url");
			String pValueJson = json.optString("Params");
			if (!"".equals(pValueJson)) {
				jsonObject = new JSONObject(pValueJson);
			}
			CoreLogger.debug(TAG, "RequestImageForDownload:params:" + jsonObject);
		} catch (JSONException e) {
			CoreLogger.error(TAG, "RequestPostForString:参数格式错误！" + pluginEntity.getData().toString());
			CoreLogger.error(TAG, e.getMessage());
		}

		// The download result also reaches the callback as a string and passes through initResult
		// like the text requests.
		HttpClient.getInstance(pluginEntity.getWebView().getActivity())
				.download(url, 5, JsonToMap(jsonObject),
						new IHttpCallBack() {
							@Override
							public void onCallBack(int code, String response) {
								if (pluginEntity.getCallback() != null) {
									pluginEntity.getCallback().onResult(
											initResult(code, response));
								}
							}
						});
	}

	/*****
	 * 上传图片
	 * 
	 */
	public void RequestImageForUpload(final PluginEntity pluginEntity) {
		String url = "";
		JSONObject jsonObject = null;

		try {
			JSONObject json = new JSONObject(pluginEntity.getData().toString());
			url = json.optString("Url");
			String pValueJson = json.optString("Params");
			if (!"".equals(pValueJson)) {
				jsonObject = new JSONObject(pValueJson);
			}
			CoreLogger.debug(TAG, "RequestImageForUpload:params:" + jsonObject);
		} catch (JSONException e) {
			CoreLogger.error(TAG, "RequestPostForString:参数格式错误！" + pluginEntity.getData().toString());
			CoreLogger.error(TAG, e.getMessage());
		}

		// Upload uses the same post call as RequestPostForString with a different numeric
		// argument; only Url and Params are read from the data here.
		HttpClient.getInstance(pluginEntity.getWebView().getActivity())
				.post(url, 6, JsonToMap(jsonObject),
						new IHttpCallBack() {
							@Override
							public void onCallBack(int code, String response) {
								if (pluginEntity.getCallback() != null) {
									pluginEntity.getCallback().onResult(
											initResult(code, response));
								}
							}
						});
	}

}
