/*
 * Lets web script change the title bar: hide or show the back button and set the title text. Each
 * method acts through the web view's own UI interface and answers the callback with an empty
 * string only when that interface exists; otherwise nothing changes and no callback fires.
 */
package com.melvitix.framework.plugins;

import android.app.Activity;

import com.melvitix.core.listener.TitleBarInterface;
import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.web.CSIIPlugin;

public class CPUIRefresh extends CSIIPlugin {
	private static final String TAG = "CPUIRefresh";

	/**
	 * Reflection check that is true when the activity's class implements TitleBarInterface,
	 * directly or through a superclass; a null activity throws here.
	 */
	private static boolean isUIInterface(Activity activity) {
		Class<?> uiInterface = TitleBarInterface.class;
		return uiInterface.isAssignableFrom(activity.getClass());
	}

	public void HideBackButton(PluginEntity pluginEntity) {
		TitleBarInterface uiInterface = null;
		if (isUIInterface(pluginEntity.getActivity())) {
			uiInterface = (TitleBarInterface) pluginEntity.getActivity();
		}
		if (pluginEntity.getWebView().getUiInterface() != null) {
			pluginEntity.getWebView().getUiInterface().hideBackButton();
			if (pluginEntity.getCallback() != null) {
				pluginEntity.getCallback().onResult("");
			}
		}
	}

	public void SetTitle(PluginEntity pluginEntity) {
		TitleBarInterface uiInterface = null;
		if (isUIInterface(pluginEntity.getActivity())) {
			uiInterface = (TitleBarInterface) pluginEntity.getActivity();
		}
		if (pluginEntity.getWebView().getUiInterface() != null) {
			// The plugin data's string form becomes the title as is, with no JSON parsing.
			pluginEntity.getWebView().getUiInterface()
					.setTitle(pluginEntity.getData().toString());
			if (pluginEntity.getCallback() != null) {
				pluginEntity.getCallback().onResult("");
			}
		}
	}

	public void ShowBackButton(PluginEntity pluginEntity) {
		TitleBarInterface uiInterface = null;
		if (isUIInterface(pluginEntity.getActivity())) {
			uiInterface = (TitleBarInterface) pluginEntity.getActivity();
		}
		if (pluginEntity.getWebView().getUiInterface() != null) {
			pluginEntity.getWebView().getUiInterface().showBackButton();
			if (pluginEntity.getCallback() != null) {
				pluginEntity.getCallback().onResult("");
			}
		}
	}

}
