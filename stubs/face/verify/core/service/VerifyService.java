// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: its verify service (a package the tree names
// face.verify.*), with only the members the project's code uses.
package face.verify.core.service;

import android.os.Handler;
import android.os.Looper;

import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;

import java.util.Map;

/**
 * Sends the verify request of a capture. The verification cloud of the face SDK is not reachable from here, so
 * every request ends with the network error Z1027.
 */
public class VerifyService {
    private static final VerifyService INSTANCE = new VerifyService();

    public static VerifyService getInstance() {
        return INSTANCE;
    }

    public void requestVerify(Map<String, Object> params, final APICallback callback) {
        RecordService.getInstance().recordEvent(2, "requestVerify", "params", String.valueOf(params != null));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError("Z1027", "verification service unreachable", "");
                }
            }
        });
    }
}
