// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's loading activity (its members keep the names the shipped, obfuscated SDK gives them), with only the members the project's code uses.
package com.dtf.face.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class FaceLoadingActivity extends Activity {
    public WebView f;
    public Handler j = new Handler(Looper.getMainLooper());
    public String result;

    /** Closes the page with a close type. */
    public void m(int closeType) {
        finish();
    }

    /** Ends the verification with a result code. */
    public void r(String code) {
        result = code;
        finish();
    }

    /** Init failed with an error code. */
    public void q(String code) {
        result = code;
        finish();
    }

    /** Init succeeded: go on to the scan. */
    public void l() {
    }

    /** True when the page is already finishing. */
    public static boolean j(FaceLoadingActivity activity) {
        return activity.isFinishing();
    }

    public static void h(FaceLoadingActivity activity) {
    }
}
