/*
 * Checks which of two navigation apps are installed and opens directions to a text address in one
 * of them. mapAppList reports the installed apps as the codes "gd" and "bd", which a caller can
 * use to choose between openGaoDeMap and openBaiDuMap. Each opener URL-encodes the address into
 * that app's deep-link URI and starts it with an Intent.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.annotation.Keep;

import essclib.pingan.ai.request.biap.net.LogUtils;

import java.util.ArrayList;

@Keep
public class MapUtil {
    @Keep
    private static String GAODE_MAP_APP = "com.autonavi.minimap";
    @Keep
    private static String BAIDU_MAP_APP = "com.baidu.BaiduMap";

    @Keep
    public MapUtil() {}

    @Keep
    private static String getBaiduMapUri(String address) {
        // The address is encoded so that spaces or ampersands cannot break the query; for example,
        // "A & B" becomes "A%20%26%20B".
        return "baidumap://map/direction?destination="+Uri.encode(address)+"&coord_type=bd09ll&src=andr.sampleapp.esscard";
    }

    @Keep
    private static String getGdMapUri(String address) {
        return "androidamap://keywordNavi?sourceApplication=softname&keyword="+Uri.encode(address)+"&style=2";
    }


    @Keep
    private static boolean checkMap(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // An absent package makes getPackageInfo throw, so packageInfo stays null and the
            // check returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            LogUtils.e("map","check "+ packageName + " error");
        }
        return packageInfo != null;
    }

    @Keep
    public static ArrayList<String> mapAppList(Context context) {
        ArrayList<String> mapList = new ArrayList<>();
        mapList.clear();
        if (checkMap(context, GAODE_MAP_APP)) {
            LogUtils.e("map","have gaode");
            // Because "gd" is checked first, it comes before "bd" in the list whenever both apps
            // are installed.
            mapList.add("gd");
        }

        if (checkMap(context, BAIDU_MAP_APP)) {
            LogUtils.e("map","have baidu");
            mapList.add("bd");
        }
        return mapList;
    }

    @Keep
    public static void openBaiDuMap(String address, Context context) {
        String uri = getBaiduMapUri(address);
        // This Intent has no action or package, so the system resolves it from the URI alone, and
        // any failure to start propagates to the caller.
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    @Keep
    public static void openGaoDeMap(String address, Context context) {

        try {
            String uri = getGdMapUri(address);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Setting the package limits resolution to that one app; if it is absent,
            // startActivity throws and the catch below logs the error.
            intent.setPackage(GAODE_MAP_APP);
            intent.setData(Uri.parse(uri));
            context.startActivity(intent);

        } catch (Exception e) {
            LogUtils.e("maperror",e.toString());
        }

    }

}
