/*
 * Bridge plugin that answers device and network queries from the page. DeviceInfo bundles the app
 * version name, platform, Android ID, model and OS release into one JSON string. VersionName,
 * Platform, Uuid, Model and OSVersion each return a single value. NetworkStatus reports "true" or
 * "false" for whether wifi or mobile is connected. NetworkMsg reports a class such as "wifi", "3g"
 * or "none", derived from the active network by getConnectionInfo and getType. Each reply goes
 * through the entity's callback.
 */
package com.melvitix.framework.plugins;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.util.Logger;
import com.melvitix.framework.web.CSIIPlugin;

import org.json.JSONException;
import org.json.JSONObject;

public class CPDevice extends CSIIPlugin{

	private static String TAG = "WebBridge-Device";
    /**
     * These lower-case names are compared with NetworkInfo type and subtype names after
     * toLowerCase().
     */
    private static final String WIFI = "wifi";
    private static final String MOBILE = "mobile";
    private static final String TYPE_WIFI = "wifi";
    private static final String TYPE_2G = "2g";
    private static final String TYPE_3G = "3g";
    private static final String TYPE_4G = "4g";
    private static final String TYPE_ETHERNET = "ethernet";
    private static final String TYPE_NONE = "none";
    private static final String TYPE_UNKNOWN = "unknown";
    private static final String GSM = "gsm";
    private static final String GPRS = "gprs";
    private static final String EDGE = "edge";
    private static final String CDMA = "cdma";
    private static final String UMTS = "umts";
    private static final String HSPA = "hspa";
    private static final String HSUPA = "hsupa";
    private static final String HSDPA = "hsdpa";
    private static final String HSPA_PLUS = "hspa+";
    private static final String ONEXRTT = "1xrtt";
    private static final String EHRPD = "ehrpd";

    private static final String LTE = "lte";
    private static final String UMB = "umb";

    private static final String WIMAX = "wimax";
    
    /**
     * Get the connection type of a NetworkInfo object
     *
     * @param info
     * @return
     */

    private String getConnectionInfo(NetworkInfo info) {
        // A null info, meaning there is no active network, gives none. So does an info that exists
        // but is not connected.
        String retval = TYPE_NONE;
        if (info != null) {
            if (!info.isConnected()) {
                retval = TYPE_NONE;
            } else {
                retval = getType(info);
            }
        }
        Log.d("CordovaNetworkManager", "Connection Type: " + retval);

        return retval;
    }

    /**
     * Get the type name of a NetworkInfo object
     *
     * @param info
     * @return
     */

    private String getType(NetworkInfo info) {
        // Defaults to unknown. A type other than wifi or mobile, for example ETHERNET, stays
        // unknown, and so does a mobile subtype outside the lists below.
        String type = TYPE_UNKNOWN;
        if (info != null) {
            String infoTypeName = info.getTypeName();
            if (infoTypeName.toLowerCase().equals(WIFI)) {
                type = TYPE_WIFI;
            } 
            else if (infoTypeName.toLowerCase().equals(MOBILE)) {
                String infoSubTypeName = info.getSubtypeName();
                // The mobile subtype decides the generation. An exact match on gsm, gprs or edge
                // means 2g.
                if (infoSubTypeName.toLowerCase().equals(GSM)
                        || infoSubTypeName.toLowerCase().equals(GPRS)
                        || infoSubTypeName.toLowerCase().equals(EDGE)) {
                    type = TYPE_2G;
                } else if (infoSubTypeName.toLowerCase().startsWith(CDMA)
                        || infoSubTypeName.toLowerCase().equals(UMTS)
                        || infoSubTypeName.toLowerCase().equals(ONEXRTT)
                        || infoSubTypeName.toLowerCase().equals(EHRPD)
                        || infoSubTypeName.toLowerCase().equals(HSUPA)
                        || infoSubTypeName.toLowerCase().equals(HSDPA)
                        || infoSubTypeName.toLowerCase().equals(HSPA)) {
                    // startsWith matches names such as "CDMA - EvDo rev. A", which lower-cased
                    // begins with "cdma", so they map to 3g.
                    type = TYPE_3G;
                } else if (infoSubTypeName.toLowerCase().equals(LTE)
                        || infoSubTypeName.toLowerCase().equals(UMB)
                        || infoSubTypeName.toLowerCase().equals(HSPA_PLUS)) {
                    // "hspa+" lands here and not in 3g, because the 3g branch compares hspa
                    // exactly.
                    type = TYPE_4G;
                }
            }
        } else {
            type = TYPE_NONE;
        }
        return type;
    }

    
    
    /**
     * 手机信息
     * 
     * @param entity
     */
	public void DeviceInfo(PluginEntity entity) {
			JSONObject object = new JSONObject();
			String versionName = "";
			// If the package lookup fails, the error is logged and the version name stays empty.
			// The other fields are still sent.
			try {
				versionName = entity.getActivity().getPackageManager().getPackageInfo(entity.getActivity().getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				Logger.error(TAG, e.getMessage());
			}
			// The secure-settings ANDROID_ID is sent as the Uuid field.
			String uuid = Settings.Secure.getString(entity.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
			String model = android.os.Build.MODEL;
			String sysVersion = android.os.Build.VERSION.RELEASE;

			// org.json's put removes a key whose value is null, for example a missing Android ID,
			// so the reply then omits that field.
			try {
				object.put("VersionName", versionName);
				object.put("Platform", "Android");
				object.put("Uuid", uuid);
				object.put("Model", model);
				object.put("OSVersion", sysVersion);
			} catch (JSONException e) {
			}

			// Without a callback the collected info is dropped.
			if (entity.getCallback() != null) {
				entity.getCallback().onResponse(object.toString());
			}
	}
    
        public void VersionName(PluginEntity entity) {
        	String versionName = "";
			try {
				// If the lookup fails, the stack trace is printed and the reply is an empty
				// string.
				versionName = entity.getActivity().getPackageManager().getPackageInfo(entity.getActivity().getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
            if (entity.getCallback() != null) {
                entity.getCallback().onResponse(versionName);
            }
        }

        public void Platform(PluginEntity entity) {
            entity.getCallback().onResponse("Android");
        }

        public void Uuid(PluginEntity entity) {
        	// The same ANDROID_ID value that DeviceInfo sends as Uuid.
        	String uuid = Settings.Secure.getString(entity.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            entity.getCallback().onResponse(uuid);
        }

        public void Model(PluginEntity entity) {
            String model = android.os.Build.MODEL;
            entity.getCallback().onResponse(model);
        }

        public void OSVersion(PluginEntity entity) {
            String osVersion = android.os.Build.VERSION.RELEASE;
            entity.getCallback().onResponse(osVersion);
        }

    	public void NetworkStatus(PluginEntity entity) {
    		if(entity != null && entity.getActivity() != null){
    			boolean connectionState = true; 
    			// If querying the connectivity service throws, the initial true is kept and
    			// reported.
    			try{
    				ConnectivityManager conn = (ConnectivityManager)entity.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    // Only the CONNECTED state counts. Connecting or other states count as down,
                    // and so does a null info.
                    boolean wifiConn = wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
                    boolean mobileConn = mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED;
                    connectionState = wifiConn || mobileConn;
    			}
    			catch(Exception e){
    			}
    			if(entity.getCallback() != null){
    				// The boolean becomes the text "true" or "false" through string concatenation.
    				entity.getCallback().onResponse(connectionState+"");
    			}
    		}
    	}
    	
    	
    	
    	
    	public void NetworkMsg(PluginEntity entity) {
    		// A request without an entity or an activity gets no reply.
    		if(entity != null && entity.getActivity() != null){
    			ConnectivityManager conn =  (ConnectivityManager)entity.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
    			if(entity.getCallback() != null){
    				// getActiveNetworkInfo returns null when no network is active, and
    				// getConnectionInfo maps that to none.
    				entity.getCallback().onResponse(getConnectionInfo(conn.getActiveNetworkInfo()));
    			}
    		}
    	}


}
