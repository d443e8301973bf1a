/*
 * Hands values held by the hosting web view to script: the action id or the page params, each read
 * from the web view and sent to the callback unchanged. When the script passed no callback, the
 * value is only logged and an error line is written.
 */
package com.melvitix.framework.plugins;

import com.melvitix.framework.util.Logger;
import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.web.CSIIPlugin;

/***
 * 页面参数辅助类
 * 包含：获取ActionId、获取页面参数；
 */
public class CPVxHelper extends CSIIPlugin {
	private static final String TAG = "WebBridge-CPVxHelper";

	public void GetActionId(PluginEntity pluginEntity) {
		Logger.debug(TAG, "getActionId");
		String result = pluginEntity.getWebView().getActionId();
		Logger.debug(TAG, "ActionId:" + result);
		// 回调
		if (pluginEntity.getCallback() != null) {
			pluginEntity.getCallback().onResult(result);
		} else {
			Logger.error(TAG, "Callback为空，js未传回调function！");
		}

	}

	public void GetParams(PluginEntity pluginEntity) {
		Logger.debug(TAG, "GetParams");
		String result = pluginEntity.getWebView().getParams();
		Logger.debug(TAG, "Params:" + result);
		// 回调
		if (pluginEntity.getCallback() != null) {
			pluginEntity.getCallback().onResult(result);
		} else {
			Logger.error(TAG, "Callback为空，js未传回调function！");
		}
	}

}
