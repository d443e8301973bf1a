// Stand-in for the e-social-security-card SDK's logger (essclib.pingan.ai.request.biap.net.LogUtils),
// which no registry serves: it writes to the Android log.
package essclib.pingan.ai.request.biap.net;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
