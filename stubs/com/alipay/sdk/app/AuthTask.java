// Stand-in for the Alipay authorisation SDK (com.alipay.sdk.app.AuthTask), which no registry serves.
// There is no Alipay here: authV2 answers as Alipay does when the user leaves without authorising
// (resultStatus 6001). Only a test may set authCode (and userId); authV2 then answers a granted
// authorisation carrying them, in Alipay's "key=value&..." result form.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    /** Set only by tests: the auth code of a granted authorisation; null means the user left. */
    public static String authCode = null;
    /** Set only by tests: the Alipay user id handed back with authCode. */
    public static String userId = null;

    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        if (authCode == null) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        } else {
            result.put("resultStatus", "9000");
            result.put("result", "success=true&result_code=200&auth_code=" + authCode + "&user_id=" + userId);
            result.put("memo", "");
        }
        return result;
    }
}
