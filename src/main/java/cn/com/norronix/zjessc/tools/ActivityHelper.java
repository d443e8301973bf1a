package cn.com.norronix.zjessc.tools;

import android.app.Activity;

import java.util.Stack;

/**
 * The activities of the e-social-security module that are open, in the order they were opened.
 */
public class ActivityHelper {
    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private final Stack<Activity> activities = new Stack<>();

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
