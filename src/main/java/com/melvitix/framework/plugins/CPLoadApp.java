/*
 * Bridge plugin that opens a fixed third-party app or its download page. gotoThirdApp parses the
 * request data as JSON and checks whether the hard-coded package is installed. If it is, the code
 * views the "android" URI; otherwise it views the "androidDownLoad" URI. isAppInstalled scans the
 * installed package list for an exact name match.
 */
package com.melvitix.framework.plugins;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.web.CSIIPlugin;

import java.util.ArrayList;
import java.util.List;

public class CPLoadApp extends CSIIPlugin{

	
	public void gotoThirdApp(PluginEntity entity){

		JSONObject data = com.alibaba.fastjson.JSONObject.parseObject(entity.getData().toString());
		
		String packageName = "com.melvitix.jinhua.mobilebank"; 
		
		boolean isAppInstalled = isAppInstalled(entity.getActivity(), packageName);
		Uri uri;
		if(isAppInstalled){
			uri = Uri.parse(data.getString("android"));
		}else{
			uri = Uri.parse(data.getString("androidDownLoad"));
		}
		
	    Intent intent = new Intent(Intent.ACTION_VIEW,uri );
	    entity.getActivity().startActivity(intent);
	}
	
    public boolean isAppInstalled(Context context, String packagename) {  
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                packageNames.add(installedPackages.get(i).packageName);
            }
        }
        // A null package list leaves the name list empty, so the result is false.
        return packageNames.contains(packagename);
    }  

 

}
