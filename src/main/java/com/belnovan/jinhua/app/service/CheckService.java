/*
 * Checks once per second whether this app's package owns the foreground process, and shows one
 * long toast each time the user leaves it. onHandleIntent makes the service's checkRunnable the
 * single active check and schedules it on the shared mainHandler. The runnable posts itself again
 * until AppContext.sEnabled turns false or a newer instance replaces it in sActiveRunnable. The
 * loop keeps going after the IntentService finishes its intent, because it runs on mainHandler and
 * not on the worker thread.
 */
package com.belnovan.jinhua.app.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.belnovan.jinhua.app.AppContext;
import com.belnovan.jinhua.app.utils.Utils;

import java.util.List;

public class CheckService extends IntentService {
    /**
     * Created without a Looper argument, so it uses the looper of the thread that initialises this
     * class; every instance posts to this one handler.
     */
    public static final Handler mainHandler=new Handler();
    /**
     * Counts toasts shown since the app was last seen in the foreground; it never goes above 1.
     */
    public static int toastShownCount=0;
    /**
     * The one check allowed to keep running. It is written on the IntentService worker thread and
     * read on the handler's thread, which is why it is volatile.
     */
    private static volatile Runnable sActiveRunnable;

    public CheckService() {
        super( "MyIntentService" );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand( intent, flags, startId );
    }
    public final Runnable checkRunnable =new Runnable() {
        @Override
        public void run() {
            // Inside the anonymous class, this is the Runnable itself, so a check replaced by a
            // later onHandleIntent fails this test and stops.
            if(AppContext.sEnabled && this == sActiveRunnable) {
                ActivityManager am = (ActivityManager) Utils.getApp().getSystemService( Context.ACTIVITY_SERVICE );
                boolean isAppOnForeground = false;
                if (am != null) {
                    List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
                    if (appProcesses != null && appProcesses.size() != 0) {
                        // 只看第一个前台进程
                        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                // isAppOnForeground becomes true only when that process name
                                // equals this package name; a null or empty list, or one with no
                                // foreground entry, leaves it false.
                                isAppOnForeground = appProcess.processName.equals( Utils.getApp().getPackageName() );
                                break;
                            }
                        }
                    }
                }
                if(isAppOnForeground){
                    toastShownCount=0;
                }else{
                    // Example: away for five ticks shows one toast on the first tick and none
                    // after; coming back resets the count to 0, so the next absence shows a toast
                    // again.
                    if(toastShownCount<1){
                        toastShownCount++;
                        Toast.makeText(AppContext.instance,"已离开金华市民卡操作界面，请谨慎操作 ",Toast.LENGTH_LONG).show();
                    }
                }
                // A posted Runnable runs only once, so it posts itself again each time to keep the
                // one-second loop going.
                mainHandler.postDelayed(this,1000 );
            }else{
                // Removing pending posts stops this runnable; only a later onHandleIntent starts
                // checking again.
                mainHandler.removeCallbacks(this);
            }
        }
    };
    @Override
    public void onHandleIntent(Intent intent) {
        // sActiveRunnable is swapped before the old post is removed, so an old runnable that is
        // already running or queued also sees it is no longer active and stops.
        Runnable previous = sActiveRunnable;
        sActiveRunnable = checkRunnable;
        if (previous != null) {
            mainHandler.removeCallbacks(previous);
        }
        // The first check runs 500 ms after the intent; later ones follow every 1000 ms.
        mainHandler.postDelayed(checkRunnable,500 );
    }
}
