// Stand-in for the face-verification SDK (ZIM facade), which no registry serves. A plain stand-in of the
// sign-in/identity service: there is no camera, liveness engine or vendor cloud here, so a verification ends as if the
// user left the face scan (code 1003, "interrupted"); only a test may set another code.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class ZIMFacade {
    /** Code every verification answers with; tests may set it (e.g. 1000 for a passed check). */
    public static int resultCode = 1003;

    private static boolean installed;

    public final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    public static void install(Context context) {
        installed = true;
    }

    /** The device description the backend needs to open a verification (certifyId). */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("deviceModel", Build.MODEL);
            meta.put("appName", context == null ? "" : context.getPackageName());
            meta.put("installed", installed);
        } catch (Exception ignored) {
        }
        return meta.toString();
    }

    public void verify(String certifyId, boolean useMsgBox, final ZIMCallback callback) {
        final int code = certifyId == null || certifyId.isEmpty() ? 1001 : resultCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.response(new ZIMResponse(code, code == 1000 ? "" : "verification not completed"));
                }
            }
        });
    }
}
