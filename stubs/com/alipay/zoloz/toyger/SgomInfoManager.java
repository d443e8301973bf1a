// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's device-risk info, with only the members the project's code uses.
package com.alipay.zoloz.toyger;

import android.content.Context;

public class SgomInfoManager {
    public interface IReport {
        void onReport(String tag, String msg, Throwable e, String... extra);
    }

    public static IReport sReportCrash;
    private static boolean simpleFlagsDetect = true;
    private static String token = "";

    public static void setSimpleFlagsDetect(boolean on) {
        simpleFlagsDetect = on;
    }

    public static String updateSgomInfo(int key, Object value) {
        return "";
    }

    public static void updateToken() {
    }

    public static String getTokenResult(Context context) {
        return token;
    }
}
