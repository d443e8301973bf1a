/*
 * Runs background work on lazily created executors and a shared control thread, and tears them
 * down after idle periods. execute sends TaggedRunnables tagged "log" to a one-thread log pool and
 * other tasks to a three-thread worker pool. When the worker pool is shut down or rejects a task,
 * that task goes to the control Handler instead. Each execute or postToControl call reschedules
 * releaseTask on the control Handler, and setBackground changes that timer. releaseTask shuts down
 * both pools, drops the control thread reference and clears the fields, so the next call recreates
 * them.
 */
package app.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {
    public static ExecutorService workerPool;
    public static ThreadPoolExecutor logPool;
    public static Handler controlHandler;
    public static HandlerThread controlThread;
    /**
     * While true, scheduleRelease cancels any pending release without posting a new one.
     */
    public static boolean background;

    public static ExecutorService getWorkerPool() {
        // Created under the class lock on first use, or again after releaseTask has cleared it.
        if (workerPool == null) {
            synchronized (ThreadManager.class) {
                if (workerPool == null) {
                    workerPool = Executors.newFixedThreadPool(3);
                }
            }
        }
        return workerPool;
    }

    public static Handler getControlHandler() {
        if (controlHandler == null) {
            synchronized (ThreadManager.class) {
                if (controlHandler == null) {
                    // The control thread comes from ParamLogger, whose per-name handlers carry a
                    // reference count that releaseTask decrements.
                    controlThread = ParamLogger.startThread("SingleThreadControl");
                    controlHandler = new Handler(controlThread.getLooper());
                }
            }
        }
        return controlHandler;
    }

    public static void setBackground(boolean isBg) {
        background = isBg;
        // Because background is already true, scheduleRelease only cancels the pending release
        // here; leaving background restarts a 300000 ms (5 minute) release timer.
        if (isBg) {
            scheduleRelease();
        } else {
            Handler h = getControlHandler();
            if (h != null) {
                h.removeCallbacks(releaseTask);
                h.postDelayed(releaseTask, 300000L);
            }
        }
    }

    public static Runnable releaseTask = new Runnable() {
        public void run() {
            ExecutorService p = workerPool;
            if (p != null) {
                // shutdownNow interrupts running tasks and returns the queued ones, which are
                // discarded.
                List<Runnable> pending = p.shutdownNow();
                if (pending != null) {
                    pending.size();
                }
            }
            workerPool = null;
            if (controlThread != null) {
                // drop this manager's reference to the shared control thread
                String name = controlThread.getName();
                synchronized (ParamLogger.lock) {
                    ParamLogger.ThreadHandler handler = ParamLogger.handlers.get(name);
                    if (handler != null) {
                        // A count below zero means the thread was already released; reaching zero
                        // sends message 0 to that ParamLogger handler.
                        int refCount = handler.refCount - 1;
                        handler.refCount = refCount;
                        if (refCount < 0) {
                            throw new IllegalStateException("defRef called on dead thread");
                        }
                        if (refCount == 0) {
                            handler.sendEmptyMessageDelayed(0, 0L);
                        }
                    }
                }
            }
            // With the handler cleared, the next getControlHandler call starts a new control
            // thread.
            controlThread = null;
            controlHandler = null;
            ThreadPoolExecutor l = logPool;
            if (l != null) {
                l.shutdownNow();
            }
            logPool = null;
        }
    };

    public static void execute(Runnable r) {
        scheduleRelease();
        if (r instanceof TaggedRunnable && "log".equals(((TaggedRunnable) r).tag)) {
            if (logPool == null) {
                synchronized (ThreadManager.class) {
                    if (logPool == null) {
                        // Core size 0, maximum 1 and a 10 s keep-alive let the single log thread
                        // end when idle, while up to 30 tasks wait in the queue.
                        logPool = new ThreadPoolExecutor(0, 1, 10L, TimeUnit.SECONDS,
                                new ArrayBlockingQueue(30),
                                new LowPriorityThreadFactory(),
                                new ThreadPoolExecutor.DiscardOldestPolicy());
                        // This handler replaces DiscardOldestPolicy, so overflow is dropped
                        // silently, e.g. the 32nd task while one runs and 30 wait.
                        logPool.setRejectedExecutionHandler(new SilentRejectHandler());
                    }
                }
            }
            ThreadPoolExecutor lp = logPool;
            // Log tasks that arrive after the pool is shut down are dropped, not sent elsewhere.
            if (lp != null && !lp.isShutdown()) {
                lp.execute(r);
            }
        } else {
            ExecutorService p = getWorkerPool();
            if (p != null && !p.isShutdown()) {
                try {
                    p.execute(r);
                } catch (RejectedExecutionException e) {
                    // The fixed pool's queue is unbounded, so rejection comes from shutdown; the
                    // task then runs on the control thread instead.
                    postToControl(r);
                }
            } else {
                postToControl(r);
            }
        }
    }

    public static void postToControl(Runnable r) {
        scheduleRelease();
        Handler h = getControlHandler();
        if (h != null) {
            h.post(r);
        } else {
            r.run();
        }
    }

    public static void scheduleRelease() {
        Handler h = getControlHandler();
        if (h != null) {
            h.removeCallbacks(releaseTask);
            if (!background) {
                // In the foreground each call pushes the release out to 600000 ms (10 minutes), so
                // it runs only after 10 minutes without calls.
                h.postDelayed(releaseTask, 600000L);
            }
        }
    }
}
