/*
 * Finishes an activity after five minutes without a reset. Construction starts the first
 * countdown. resetTimer cancels any pending countdown and starts a new full one on a single daemon
 * thread. When the time runs out, finish is called from that executor thread, not from the main
 * thread.
 */
package app.timeout;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 超时后自动关闭 Activity
 */
public final class InactivityTimer {

    public final Activity activity;
    public final ScheduledExecutorService executor;
    public ScheduledFuture<?> timeoutFuture;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
        timeoutFuture = null;
        resetTimer();
    }

    /**
     * 重设自动超时计时器
     */
    public void resetTimer() {
        if (timeoutFuture != null) {
            // Passing true also interrupts the finish task if it is already running.
            timeoutFuture.cancel(true);
            timeoutFuture = null;
        }
        // 5 * 60 = 300 seconds, counted from this call.
        timeoutFuture = executor.schedule(new ActivityFinisher(activity), 5 * 60, TimeUnit.SECONDS);
    }

    public static final class DaemonThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // A daemon thread does not keep the process alive when only it is still running.
            thread.setDaemon(true);
            return thread;
        }
    }
}
