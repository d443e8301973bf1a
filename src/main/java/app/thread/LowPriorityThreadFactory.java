/*
 * Creates plain threads at priority 1 (Thread.MIN_PRIORITY), which ThreadManager uses for its log
 * pool.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

public final class LowPriorityThreadFactory implements ThreadFactory {
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        t.setPriority(1);
        return t;
    }
}
