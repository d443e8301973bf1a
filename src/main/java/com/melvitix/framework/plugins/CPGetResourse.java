/*
 * Bridge plugin that shows a PasswordDialog over the host activity and passes the entered text to
 * the request's callback.
 */
package com.melvitix.framework.plugins;

import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.web.CSIIPlugin;
import com.melvitix.jhsmk.ui.view.PasswordDialog;

public class CPGetResourse extends CSIIPlugin {

	public void GetTransPwd(final PluginEntity entity) {

		new PasswordDialog(entity.getActivity()).show(new PasswordDialog.PasswordListener() {
			
			@Override
			public void onInputComplete(String text) {
				// With no callback the entered text is discarded.
				if (null != entity.getCallback()) {
					entity.getCallback().onResponse(text);
				}
				
			}
		});
	}
}
