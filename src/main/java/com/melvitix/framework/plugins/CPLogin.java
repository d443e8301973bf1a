/*
 * Bridge plugin that has EventDispatcher dispatch "Auth_Login" with "F" on the host activity. The
 * activity must be a BaseActivity, or the cast throws.
 */
package com.melvitix.framework.plugins;

import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.control.EventDispatcher;
import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.web.CSIIPlugin;

public class CPLogin extends CSIIPlugin{

	public void showLoginView(PluginEntity entity){
		EventDispatcher.dispatch((BaseActivity)entity.getActivity() , "F", "Auth_Login", null , null);
	}

}
