/*
 * Keeps activities in a stack with the newest at the end, returns the top one, and finishes
 * activities in bulk, either by exact class or all at once. Each finish method copies the stack,
 * clears it, finishes and drops matches from the copy, then restores whatever should stay. exitApp
 * builds on finishAll to end the process.
 */
package app.manager;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Shared registry of activities kept in the single `instance`. The finish methods lock on
 * activities; getTopActivity does not.
 */
public final class ActivityStack {
    public static ActivityStack instance = new ActivityStack();
    public final Stack<Activity> activities = new Stack<Activity>();

    /**
     * 退出应用
     */
    public void exitApp() {
        try {
            finishAll();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.getMessage();
            // 退出JVM, -1 表示非正常退出
            System.exit(-1);
        }
    }

    /**
     * 获取最新的界面
     */
    public Activity getTopActivity() {
        // lastElement throws NoSuchElementException when the stack is empty.
        return activities.lastElement();
    }

    /**
     * finish对应类名的界面
     */
    public void finishActivity(Class<?> activityClz) {
        synchronized (activities) {
            // Working on a copy lets the iterator remove entries freely, and the survivors go back
            // in their original order. Matching uses ==, so subclasses of activityClz stay.
            // Example: with [A, B, A] and A, both A instances are finished and [B] remains.
            Stack<Activity> temp = new Stack<Activity>();
            temp.addAll(activities);
            activities.clear();
            for (Iterator<Activity> iterator = temp.iterator(); iterator.hasNext(); ) {
                Activity activity = iterator.next();
                if (activity != null) {
                    Class<?> clz = activity.getClass();
                    if (clz == activityClz) {
                        if (!activity.isFinishing()) {
                            activity.finish();
                        }
                        iterator.remove();
                    }
                } else {
                    // Null entries are dropped as well.
                    iterator.remove();
                }
            }

            activities.addAll(temp);
            temp.clear();
        }
    }

    /**
     * finish对应类名的界面们
     */
    public void finishActivities(Class<?>... activityClz) {
        // With no classes there is nothing to finish, so the lock is not taken.
        if (activityClz.length == 0) {
            return;
        }

        synchronized (activities) {
            Stack<Activity> temp = new Stack<Activity>();
            temp.addAll(activities);
            activities.clear();
            for (Iterator<Activity> iterator = temp.iterator(); iterator.hasNext(); ) {
                Activity activity = iterator.next();

                if (activity != null) {
                    Class<?> clz = activity.getClass();
                    for (Class<?> tmpClz : activityClz) {
                        if (clz == tmpClz) {
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                            iterator.remove();
                            // Stops comparing once a class has matched; the activity is already
                            // gone from the copy.
                            break;
                        }
                    }

                } else {
                    iterator.remove();
                }
            }

            activities.addAll(temp);
            temp.clear();
        }
    }

    /**
     * finish所有界面
     */
    public void finishAll() {
        synchronized (activities) {
            Stack<Activity> temp = new Stack<Activity>();
            temp.addAll(activities);
            // The registry is emptied up front and nothing is put back, so after this call it
            // holds no activities, whatever their finishing state was.
            activities.clear();
            for (Iterator<Activity> iterator = temp.iterator(); iterator.hasNext(); ) {
                Activity activity = iterator.next();
                if (activity != null) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                        iterator.remove();
                    }
                }
            }
            temp.clear();
        }
    }
}
