// Stand-in for the Aliyun real-person (RP) SDK, which no registry serves. A plain stand-in of the identity service:
// with no camera or vendor cloud here, every verification ends as one the user did not complete (AUDIT_NOT);
// only a test may set another result.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {
    /** Result every verification answers with; tests may set it. */
    public static RPResult result = RPResult.AUDIT_NOT;

    public static void init(Context context) {
    }

    public static void start(Context context, String token, RPEventListener listener) {
        finish(token, listener);
    }

    public static void startByNative(Context context, String token, RPEventListener listener) {
        finish(token, listener);
    }

    private static void finish(String token, final RPEventListener listener) {
        final RPResult r = token == null || token.isEmpty() ? RPResult.AUDIT_FAIL : result;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish(r, r == RPResult.AUDIT_PASS ? "0" : "-1", r == RPResult.AUDIT_PASS ? "" : "verification not completed");
                }
            }
        });
    }
}
