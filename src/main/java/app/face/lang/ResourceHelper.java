/*
 * Looks up dimensions, colors and strings without throwing: a null context falls back to
 * getCurrentContext, and any lookup exception is recorded before 0 or "" is returned. Also keeps a
 * name-to-id lookup and deletes cached verification video files. getCurrentContext prefers the top
 * activity on ActivityStack and otherwise takes the FaceVerifyConfig context, so lookups still
 * work while screens are closing.
 */
package app.face.lang;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.dtf.face.log.RecordService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.pool.AppUtils;
import face.verify.FaceVerifyConfig;
import app.flow.ActivityStack;

public class ResourceHelper {

    /**
     * Read by getIdByName; a name not present yields -1.
     */
    public static Map<String, Integer> idByName = new HashMap<>();

    public static float getDimension(Context context, int dimenId) {
        if (context == null) {
            context = getCurrentContext();
        }
        if (context != null) {
            try {
                return context.getResources().getDimension(dimenId);
            } catch (Throwable e) {
                RecordService.getInstance().recordEvent(4, "ResourceError",
                        "exception", RecordService.getStackTraceString(e));
            }
        }
        return 0;
    }

    /**
     * A non-empty colorStr such as "#FF0000" wins. If Color.parseColor rejects it, the error is
     * recorded and the resId color is used, or 0 when that lookup fails too.
     */
    public static int getColor(Context context, String colorStr, int resId) {
        if (!TextUtils.isEmpty(colorStr)) {
            try {
                return Color.parseColor(colorStr);
            } catch (Throwable e) {
                RecordService.getInstance().recordEvent(4, "ResourceError",
                        "exception", RecordService.getStackTraceString(e));
            }
        }

        if (context == null) {
            context = getCurrentContext();
        }
        int color = 0;
        if (context != null) {
            try {
                color = context.getResources().getColor(resId);
            } catch (Throwable e) {
                RecordService.getInstance().recordEvent(4, "ResourceError",
                        "exception", RecordService.getStackTraceString(e));
            }
        }
        return color;
    }

    /**
     * Phontinus/toyger_verify_video.mp4 is deleted unless the flow is stopped, and always when del
     * is 1. The result is logged only for del 0 on a finished, non-stopped flow. The zip and mp4
     * under the files directory are deleted in every case.
     */
    public static void clearVideoCache(int del) {
        Context context = getCurrentContext();
        if (context == null) {
            return;
        }
        ArrayList<String> retainList = new ArrayList<String>();
        retainList.add("toyger_verify_video.mp4");

        if (!FaceVerifyConfig.getInstance().isStopped || 1 == del) {
            File file = new File(context.getCacheDir() + "/Phontinus", "toyger_verify_video.mp4");
            String delSuc = "notPresent";
            if (file.exists()) {
                delSuc = file.delete() ? "success" : "fail";
            }
            if (del == 0 && !FaceVerifyConfig.getInstance().isStopped && FaceVerifyConfig.getInstance().isFinished) {
                RecordService.getInstance().recordEvent(2, "deleteVideoFile",
                        "state", delSuc);
            }
        }

        File phontinus = new File(context.getCacheDir(), "Phontinus");
        AppUtils.collectFailedDeletes(phontinus, retainList);
        AppUtils.deleteFile(context.getFilesDir().getAbsolutePath() + File.separator
                + "toyger_verify_video.zip");
        AppUtils.deleteFile(context.getFilesDir().getAbsolutePath() + File.separator
                + "toyger_verify_video.mp4");
    }

    /**
     * The -1 for an unknown name is the value resolveString treats as meaning no resource.
     */
    public static int getIdByName(String type) {
        if (idByName != null && idByName.containsKey(type)) {
            return idByName.get(type);
        }
        return -1;
    }

    /**
     * The "" returned on failure makes downloadLanguage skip the download when the URL template
     * cannot be read.
     */
    public static String getStringResource(Context context, int resId) {
        if (context == null) {
            context = getCurrentContext();
        }
        if (context != null) {
            try {
                return context.getResources().getString(resId);
            } catch (Throwable e) {
                RecordService.getInstance().recordEvent(4, "ResourceError",
                        "exception", RecordService.getStackTraceString(e));
            }
        }
        return "";
    }

    public static Context getCurrentContext() {
        Activity activity = ActivityStack.instance.getTopActivity();
        Context currentContext = activity;
        // A finishing or destroyed top activity is passed over in favour of the context held by
        // FaceVerifyConfig.
        if (activity == null
                || activity.isFinishing()
                || activity.isDestroyed()) {
            currentContext = FaceVerifyConfig.getInstance().getContext();
        }
        return currentContext;
    }
}
