package app.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Named HandlerThreads shared by reference count. startThread hands out the running thread of a
 * name (starting it on first use) and counts the reference; the holder gives it back by counting
 * down under lock and, at zero, sending message 0, which quits the thread.
 */
public class ParamLogger {
    public static final Object lock = new Object();
    public static final Map<String, ThreadHandler> handlers = new HashMap<>();

    public static HandlerThread startThread(String name) {
        synchronized (lock) {
            ThreadHandler handler = handlers.get(name);
            if (handler == null) {
                HandlerThread thread = new HandlerThread(name);
                thread.start();
                handler = new ThreadHandler(thread);
                handlers.put(name, handler);
            } else {
                // A pending quit is called off: the thread is in use again.
                handler.removeMessages(0);
            }
            handler.refCount++;
            return handler.thread;
        }
    }

    public static final class ThreadHandler extends Handler {
        public final HandlerThread thread;
        public int refCount;

        public ThreadHandler(HandlerThread thread) {
            super(thread.getLooper());
            this.thread = thread;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                synchronized (lock) {
                    if (refCount == 0) {
                        handlers.remove(thread.getName());
                        thread.quit();
                    }
                }
            }
        }
    }
}
