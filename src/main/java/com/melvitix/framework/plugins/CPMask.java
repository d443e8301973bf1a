/*
 * Lets web script show or hide the host activity's progress dialog. Each call checks that the
 * activity implements ActivityInterface, posts the dialog change to the UI thread and answers the
 * script callback with an empty string.
 */
package com.melvitix.framework.plugins;

import android.app.Activity;

import com.melvitix.framework.util.PluginChecker;
import com.melvitix.framework.util.Logger;
import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.intf.ActivityInterface;
import com.melvitix.framework.web.CSIIPlugin;

/***
 * 遮罩层
 */
public class CPMask extends CSIIPlugin {
	private static final String TAG = "WebBridge-CPMask";

	public void HideMask(PluginEntity pluginEntity) {
		Logger.debug(TAG, "HideMask");
		final Activity activity = pluginEntity.getActivity();
		if (PluginChecker.isActivityInterface(TAG, activity)) {
			final ActivityInterface act = (ActivityInterface) activity;
			// runOnUiThread runs the change at once when already on the UI thread and posts it
			// otherwise, so the plugin call can come from any thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					act.hideProgressDialog();
				}
			});
			// The callback fires right after posting, so the script may hear back before the
			// dialog has changed; when the activity check fails, no callback is sent at all.
			if (pluginEntity.getCallback() != null) {
				pluginEntity.getCallback().onResult("");
			}
		}
	}

	public void ShowMask(PluginEntity pluginEntity) {
		Logger.debug(TAG, "ShowMask");
		final Activity activity = pluginEntity.getActivity();
		if (PluginChecker.isActivityInterface(TAG, activity)) {
			final ActivityInterface act = (ActivityInterface) activity;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					act.showProgressDialog("");
				}
			});
			if (pluginEntity.getCallback() != null) {
				pluginEntity.getCallback().onResult("");
			}
		}
	}
}
