/*
 * Bridge plugin that returns the application's stored auth token, parsed with fastjson, through
 * the request's callback.
 */
package com.melvitix.framework.plugins;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.web.CSIIPlugin;
import com.melvitix.jhsmk.ui.util.NApplication;

public class CPGetUserInfo extends CSIIPlugin {

	public void GetUserInfo(PluginEntity entity) {
		
		// The host application must be an NApplication, or this cast throws.
		NApplication app = (NApplication) entity.getActivity().getApplication();
		
		if (null != entity.getCallback()) {
			//得到的JSON字符串，转换成JSON对象响应给前端
			JSONObject authToken = JSON.parseObject(app.getAuthToken());
			// Replies with the parsed JSONObject itself, not its string form.
			entity.getCallback().onResponse(authToken);
		}
		
	}
	

}
