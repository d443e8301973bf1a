/*
 * Turns a successful OkHttp response body into a typed result through a caller-supplied callback,
 * and works out the phone vendor from Build.MANUFACTURER and DeviceInfo.MODEL. Honor and Huawei
 * are told apart by whether the com.huawei.wallet package is a system app or appears in the Honor
 * scan-install list. A Honor device that has the wallet counts as Huawei. getPhoneName relies on a
 * fixed check order because some vendor tests overlap.
 */
package com.elterix.transit.oem;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.device.DeviceInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class CoreUtils {

    /**
     * Receives the non-empty body text and builds the result from it.
     */
    public interface ResponseCallback<T> {
        T execute(String str);
    }

    public static <T> T doResponse(Response response, ResponseCallback<T> responseCallback) throws TransitException, IOException {
        // A non-2xx status fails with code 10012 and the HTTP reason phrase.
        if (!response.isSuccessful()) {
            throw new TransitException(10012, response.message());
        }
        ResponseBody body = response.body();
        if (body != null) {
            // string() reads and uses up the body, so it can be read only once per response.
            String bodyText = body.string();
            if (!TextUtils.isEmpty(bodyText)) {
                return responseCallback.execute(bodyText);
            }
        }
        // A missing or empty body falls through to error code 99999.
        throw new TransitException(99999, "未知错误");
    }

    /**
     * Order matters. isOppo is also true for OnePlus, so OnePlus is tested first. A Honor device
     * with the wallet fails isHonor but matches isHuawei. Any other vendor gives null.
     */
    public static String getPhoneName() {
        if (isOnePlus()) {
            return "一加";
        }
        if (isXiaomi()) {
            return "小米";
        }
        if (isVivo()) {
            return "vivo";
        }
        if (isOppo()) {
            return "Oppo";
        }
        if (isSamsung()) {
            return "三星";
        }
        if (isHonor()) {
            return "荣耀";
        }
        if (isHuawei()) {
            return "华为";
        }
        return null;
    }

    public static boolean isHonor() {
        return Oem.HONOR.name().equalsIgnoreCase(Build.MANUFACTURER) && !isHwWalletSystemInstalled() && !isHwWalletPreInstall();
    }

    /**
     * Unlike isHwWalletSystemInstalled, this has no manufacturer check and catches only
     * NameNotFoundException.
     */
    public static boolean isHonorSysHuaweiWallet() {
        try {
            PackageInfo packageInfo = Transit.getConfiguration().getContext().getPackageManager().getPackageInfo("com.huawei.wallet", 0);
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM, so this is true only when the wallet is a
            // system app.
            return (packageInfo.applicationInfo.flags & 1) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            TransitLogger.e("isHwWalletSystemlnstalled exception", e);
            return false;
        }
    }

    public static boolean isHuawei() {
        // True for any Huawei manufacturer, and for Honor when the wallet is a system or
        // scan-installed app. Both wallet helpers return false for other manufacturers.
        return Oem.HUAWEI.name().equalsIgnoreCase(Build.MANUFACTURER) || isHwWalletSystemInstalled() || isHwWalletPreInstall();
    }

    public static boolean isHwWalletPreInstall() {
        if (!Oem.HUAWEI.name().equalsIgnoreCase(Build.MANUFACTURER) && !Oem.HONOR.name().equalsIgnoreCase(Build.MANUFACTURER)) {
            return false;
        }
        try {
            // Reached by reflection. A missing class or method, or a failed call, is caught below
            // and yields false.
            Class<?> packageManagerExClass = Class.forName("com.hihonor.android.app.PackageManagerEx");
            Object packageManagerEx = packageManagerExClass.newInstance();
            List scanInstallList = (List) packageManagerExClass.getMethod("getScanInstallList", new Class[0]).invoke(packageManagerEx, new Object[0]);
            return scanInstallList.contains("com.huawei.wallet");
        } catch (Exception e) {
            TransitLogger.e("isHwWalletPreInstall exception", e);
            return false;
        }
    }

    public static boolean isHwWalletSystemInstalled() {
        if (!Oem.HUAWEI.name().equalsIgnoreCase(Build.MANUFACTURER) && !Oem.HONOR.name().equalsIgnoreCase(Build.MANUFACTURER)) {
            return false;
        }
        try {
            PackageInfo packageInfo = Transit.getConfiguration().getContext().getPackageManager().getPackageInfo("com.huawei.wallet", 0);
            return (packageInfo.applicationInfo.flags & 1) != 0;
        } catch (Exception e) {
            TransitLogger.e("isHwWalletSystemlnstalled exception", e);
            return false;
        }
    }

    public static boolean isOnePlus() {
        String pName = DeviceInfo.MODEL;
        // Models excluded from OnePlus. For example, manufacturer OnePlus with MODEL "A6000" gives
        // false, so that device is also not counted as Oppo.
        ArrayList list = new ArrayList();
        list.add("A5000");
        list.add("A5010");
        list.add("A6000");
        list.add("A6010");
        list.add("GM1900");
        list.add("GM1910");
        return Oem.ONEPLUS.name().equalsIgnoreCase(Build.MANUFACTURER) && !list.contains(pName);
    }

    public static boolean isOppo() {
        // Non-excluded OnePlus models and the manufacturers "Luban" and "realme" also count as
        // Oppo.
        return Oem.OPPO.name().equalsIgnoreCase(Build.MANUFACTURER) || isOnePlus() || "Luban".equalsIgnoreCase(Build.MANUFACTURER) || "realme".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isSamsung() {
        return Oem.SAMSUNG.name().equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return Oem.VIVO.name().equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {
        return Oem.XiaoMi.name().equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * An instance method, unlike the others, so it needs a CoreUtils object. Flag 1 is
     * PackageManager.GET_ACTIVITIES; the result depends only on whether the package exists.
     */
    public boolean isInstalled(String str) {
        try {
            Transit.getConfiguration().getContext().getPackageManager().getPackageInfo(str, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
