/*
 * Bridge plugin that parses the request data as JSON and opens its "url" value with an ACTION_VIEW
 * intent, leaving the choice of app to the system.
 */
package com.melvitix.framework.plugins;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.web.CSIIPlugin;

public class CPLoadWeb extends CSIIPlugin{

	
	public void gotoThirdWeb(PluginEntity entity) {
		
		JSONObject data = com.alibaba.fastjson.JSONObject.parseObject(entity.getData().toString());
		data.getString("title");
		
		Uri uri = Uri.parse(data.getString("url"));
	    Intent intent = new Intent(Intent.ACTION_VIEW,uri );
	    entity.getActivity().startActivity(intent);
	}

}
