/*
 * Keeps a shared, ordered list of live activities through one static instance: the last entry
 * counts as the top, and each removal tells ThreadManager whether any activities remain.
 */
package app.flow;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.thread.ThreadManager;

public class ActivityStack {
    public static ActivityStack instance = new ActivityStack();

    /**
     * Copy-on-write, so finishAll walks a snapshot even if entries are removed while the loop
     * runs.
     */
    public List<Activity> activities = new CopyOnWriteArrayList<>();

    public void finishAll() {
        if (activities.size() > 0) {
            for (Activity activity : activities) {
                activity.finish();
            }
        }
    }

    public Activity getTopActivity() {
        if (activities == null || activities.size() == 0) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    public void removeActivity(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
        ThreadManager.setBackground(activities.size() > 0);
    }

}
