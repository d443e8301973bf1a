package com.melvitix.jhsmk.ui.util;

import android.os.Bundle;

import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.control.EventDispatcher;
import com.melvitix.core.model.AppInfo;

/**
 * Runs a menu entry: an entry whose action names a screen of this package ("Setting" -> SettingActivity) opens
 * it with the entry as "actionitem"; any other opens the action screen "Module_Name" (the action itself when it
 * holds the module, else name_action).
 */
public class ActionUtil {

    public static void perform(BaseActivity activity, AppInfo info) {
        String action = info.getAction();
        if (action == null || action.length() == 0) {
            return;
        }
        try {
            Class<?> page = Class.forName("com.melvitix.jhsmk.ui." + action + "Activity");
            Bundle bundle = new Bundle();
            bundle.putSerializable("actionitem", info);
            activity.startPage(page, bundle);
            return;
        } catch (ClassNotFoundException e) {
            // not a screen of this package: an action id
        }
        String actionId = action.indexOf('_') > 0 ? action : info.getName() + "_" + action;
        EventDispatcher.dispatch(activity, EventDispatcher.TYPE_FRAGMENT, actionId, "", null);
    }
}
