/*
 * Dispatches a call from the web page to a native handler by reflection. exec wraps the data and
 * response callback in a PluginEntity, and invoke adds the web view and activity. It then lets
 * PluginChecker stop the call, loads the class named by plugin as a CSIIPlugin subclass and calls
 * its declared method named by action with that entity. The web view and activity come from the
 * two initialize overloads, so one should run before exec; when a web view is set, its activity is
 * used instead of the stored one.
 */
package com.melvitix.framework.web;

import android.app.Activity;

import com.melvitix.framework.util.PluginChecker;
import com.melvitix.framework.util.Logger;
import com.melvitix.framework.callback.WVJBResponseCallback;
import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.intf.PluginInterface;

import java.lang.reflect.Method;

public class CSIIPlugin implements PluginInterface{
	
	private static final String TAG = "WebBridge-CSIIPlugin";
	
	private CSIIWebView webView = null;
	private Activity activity = null;
	
	@Override
	public void exec(String plugin, String action, Object data, WVJBResponseCallback resCallback){
		if (data != null) {
			Logger.debug(TAG, "exec-------className:" + plugin + ",methodName:" + action + ",params:"
					+ data.toString() + ",callback:" + resCallback);
		} else {
			Logger.debug(TAG, "exec-------className:" + plugin + ",methodName:" + action + ",params:"
					+ data + ",callback:" + resCallback);
		}
		PluginEntity entity = new PluginEntity();
		entity.setData(data);
		entity.setCallback(resCallback);
		invoke(plugin, action, entity);
	}
	
	private void invoke(String plugin, String action, PluginEntity entity) {
		Logger.debug(TAG, "invoke----" + plugin + "--" + action + "--" + entity);
		entity.setWebView(webView);
		// Without a web view the activity from initialize(Activity) is used, which stays null if
		// that overload was never called.
		if(webView == null){
			entity.setActivity(activity);
		}else{
			entity.setActivity(webView.getActivity());
		}
		
		// A true result from the checker ends the call here, before any class is loaded.
		if (PluginChecker.intercept(TAG, entity)) {
			return;
		}
		
		try {
			
			Class<?> clazz = Class.forName(plugin);
			
			// asSubclass throws ClassCastException when the named class does not extend
			// CSIIPlugin, and newInstance needs an accessible no-argument constructor; a fresh
			// handler instance is made for every call.
			Object obj = clazz.asSubclass(CSIIPlugin.class).newInstance();
			
			// getDeclaredMethod finds only methods declared on that exact class, not inherited
			// ones, and the method must take exactly one PluginEntity; setAccessible lets it be
			// private.
			Method m = obj.getClass().getDeclaredMethod(action, new Class[]{PluginEntity.class});
			
			m.setAccessible(true);
			
			m.invoke(obj, entity);
			
		} catch (Exception e) {
			if(e.getMessage()==null){
				Logger.error(TAG, "invoke---" + e.getLocalizedMessage());
			}else{
				Logger.error(TAG, "invoke---" + e.getMessage());
			}
			e.printStackTrace();
		}
	}
	
	@Override
	public void initialize(CSIIWebView webView){
		this.webView = webView;
	}
	
	@Override
	public void initialize(Activity activity){
		this.activity = activity;
	}
	
}
