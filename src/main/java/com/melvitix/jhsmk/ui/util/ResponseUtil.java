/*
 * Parses a backend reply as JSON and returns true only when its _RejCode is 000000. Any other
 * outcome shows a message to the user and returns false.
 */
package com.melvitix.jhsmk.ui.util;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Checks a backend reply: "_RejCode" "000000" is success; otherwise the server's message
 * (jsonError[0]._exceptionMessage) is shown.
 */
public class ResponseUtil {

    public static boolean isResponseOk(Context context, Object response) {
        JSONObject json;
        try {
            // Any exception from parsing is handled the same way as a reply that parses to
            // nothing.
            json = JSON.parseObject(String.valueOf(response));
        } catch (Exception e) {
            json = null;
        }
        if (json == null) {
            show(context, "数据异常,请稍候再试");
            return false;
        }
        if ("000000".equals(json.getString("_RejCode"))) {
            return true;
        }
        // The server text is taken only from the first jsonError entry. When it is absent or
        // empty, the generic message is shown instead.
        String msg = null;
        JSONArray errors = json.getJSONArray("jsonError");
        if (errors != null && !errors.isEmpty()) {
            msg = errors.getJSONObject(0).getString("_exceptionMessage");
        }
        show(context, msg == null || msg.length() == 0 ? "数据异常,请稍候再试" : msg);
        return false;
    }

    public static boolean isSuccess(Context context, Object response) {
        return isResponseOk(context, response);
    }

    private static void show(Context context, String msg) {
        // An Activity gets a modal alert, any other non-null context gets a toast, and a null
        // context shows nothing.
        if (context instanceof Activity) {
            AlertUtil.showAlert((Activity) context, msg);
        } else if (context != null) {
            AlertUtil.showMessage(context, msg);
        }
    }
}
