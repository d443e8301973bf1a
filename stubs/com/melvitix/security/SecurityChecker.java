// Stand-in for the vendor's device security checker (part of the CSII framework SDK, which no registry serves):
// the checks the CSII base activity calls, done with the platform API.
package com.melvitix.security;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class SecurityChecker {

    public interface BackgroundCallback {
        void onBackground();
    }

    /** Nothing to report on this device: no checks beyond the emulator check are known. */
    public static void checkEnvironment(Activity activity) {
    }

    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }

    /** Calls back when the activity stopped while its app is no longer the one in front. */
    public static void checkBackground(Activity activity, boolean warn, BackgroundCallback callback) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (p.processName.equals(activity.getPackageName())) {
                if (p.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && warn
                        && callback != null) {
                    callback.onBackground();
                }
                return;
            }
        }
    }
}
