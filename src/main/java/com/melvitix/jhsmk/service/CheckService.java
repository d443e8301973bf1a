/*
 * While the app is debuggable, runs a repeating check on the main thread that shows one toast when
 * the app's process leaves the foreground. Each start posts this instance's checkRunnable after
 * 500 ms and records it in the static sActiveRunnable, cancelling the runnable recorded before it.
 * The runnable posts itself again every second only while it is still the recorded one. The loop
 * lives on the static main-thread handler, so it keeps running after the service has finished
 * handling the intent.
 */
package com.melvitix.jhsmk.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.utils.Utils;

import java.util.List;

public class CheckService extends IntentService {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Reset to 0 whenever the app is in the foreground, so at most one toast is shown each time
     * the app goes to the background.
     */
    public static int toastCount = 0;//弹出次数
    /**
     * volatile because onHandleIntent writes it on the worker thread while the runnable reads it
     * on the main thread.
     */
    private static volatile Runnable sActiveRunnable;

    public CheckService() {
        super("MyIntentService");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Only the latest start's loop keeps running, so starting again replaces the loop.
        Runnable previous = sActiveRunnable;
        sActiveRunnable = checkRunnable;
        if (previous != null) {
            mainHandler.removeCallbacks(previous);
        }
        mainHandler.postDelayed(checkRunnable, 500);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            // Here this is the Runnable itself, so an older instance's runnable stops as soon as a
            // newer start has replaced sActiveRunnable.
            if (AppContext.debuggable && this == sActiveRunnable) {
                ActivityManager activityManager = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);

                //判断应用是否在前台显示
                boolean isForeground = false;
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> processInfo = activityManager.getRunningAppProcesses();
                    if ((processInfo != null) && (processInfo.size() != 0)) {
                        for (ActivityManager.RunningAppProcessInfo info : processInfo) {
                            // Only the first foreground process in the list decides the result. If
                            // that process belongs to another package, the app counts as being in
                            // the background.
                            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                isForeground = info.processName.equals(Utils.getApp().getPackageName());
                                break;
                            }
                        }
                    }
                }
                if (isForeground){
                    toastCount = 0 ;
                }else if (toastCount < 1) {
                    toastCount++;
                    Toast.makeText(AppContext.instance,"已离开示例卡操作界面，请谨慎操作 ",Toast.LENGTH_LONG).show();
                }
                mainHandler.postDelayed(this, 1000);
            } else {
                // The runnable is not posted again in this branch, so the loop ends here.
                mainHandler.removeCallbacks(this);
            }
        }
    };
}
