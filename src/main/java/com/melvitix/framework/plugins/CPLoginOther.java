/*
 * Sends the web page to the login screen by another route. If a user is logged in, it first clears
 * the stored user info and the global login flag, then dispatches an Auth_Login event that carries
 * a flag of toMain.
 */
package com.melvitix.framework.plugins;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.control.EventDispatcher;
import com.melvitix.core.util.AppConfig;
import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.web.CSIIPlugin;
import com.melvitix.jhsmk.bean.UserInfo;
import com.melvitix.jhsmk.ui.util.NApplication;

/**
 * 其他登录方式跳转到登录页面
 */
public class CPLoginOther extends CSIIPlugin {
	
	
	// 跳转其他登录到登录页面
		public void showLoginViewOther(PluginEntity pluginEntity) {
			// The clearing runs only when the global flag says a user is logged in; otherwise the
			// jump goes ahead with state untouched.
			if (AppConfig.isLogin) {
				NApplication appApp = (NApplication) pluginEntity.getActivity().getApplication();
				appApp.setUserInfo((UserInfo) null);
				AppConfig.isLogin = false;
			}
			// 附带flag参数跳转登录页
			com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
			json.put("flag", "toMain");
			EventDispatcher.dispatch((BaseActivity) pluginEntity.getActivity(), "F", "Auth_Login", json.toJSONString(), null);
		}
}
