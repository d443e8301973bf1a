package com.melvitix.framework.util;

import android.app.Activity;

import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.intf.ActivityInterface;

/**
 * Checks made before a plugin runs.
 */
public class PluginChecker {

    /** True stops the call: a plugin needs the page's activity. */
    public static boolean intercept(String tag, PluginEntity entity) {
        if (entity == null || entity.getActivity() == null) {
            Logger.error(tag, "plugin called without an activity");
            return true;
        }
        return false;
    }

    public static boolean isActivityInterface(String tag, Activity activity) {
        if (activity instanceof ActivityInterface) {
            return true;
        }
        Logger.error(tag, "ActivityInterface接口转换失败，activity未实现ActivityInterface接口！");
        return false;
    }
}
