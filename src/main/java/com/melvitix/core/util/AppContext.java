package com.melvitix.core.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens of the CSII framework, and the context of the one in front.
 */
public class AppContext {

    private static final List<Activity> activities = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static Context getInstance() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
