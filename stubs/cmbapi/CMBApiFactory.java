// Stand-in for the China Merchants Bank pay SDK (cmbapi.CMBApiFactory), which no registry serves.
// There is no CMB app or CMB H5 cashier here (and no run may call the sandbox address the code
// names). sendReq starts the stand-in cashier screen (cmbapi.CMBPayActivity) for a result; it
// answers as when the user leaves without paying (a non-zero respCode). Only a test may set
// paid = true; it then answers respCode 0. handleIntent hands such an answer to the handler.
package cmbapi;

import android.app.Activity;
import android.content.Intent;

public class CMBApiFactory {

    /** Set only by tests: true makes the cashier answer a completed payment. */
    public static boolean paid = false;

    private static CMBApi api;

    public static CMBApi createCMBAPI(final Activity activity, String appId) {
        api = new CMBApi() {
            @Override
            public void sendReq(CMBRequest request) {
                Intent intent = new Intent(activity, CMBPayActivity.class)
                        .putExtra("requestData", request.requestData).putExtra("method", request.method);
                activity.startActivityForResult(intent, CMBPayActivity.REQUEST_CODE);
            }

            @Override
            public void handleIntent(Intent intent, CMBEventHandler handler) {
                if (intent == null || !intent.hasExtra(CMBPayActivity.EXTRA_RESP_CODE)) {
                    return;
                }
                CMBResponse response = new CMBResponse();
                response.respCode = intent.getIntExtra(CMBPayActivity.EXTRA_RESP_CODE, -1);
                response.respMsg = intent.getStringExtra(CMBPayActivity.EXTRA_RESP_MSG);
                handler.onResp(response);
            }
        };
        return api;
    }

    public static CMBApi getCMBApi() {
        return api;
    }

    public static void destroyCMBAPI() {
        api = null;
    }
}
