package app.face.lang;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A seconds countdown that starts when created: onTick each second with the seconds left, onFinish at zero.
 * pause() holds it; handing a tick message to handleMessage goes on from where it stopped.
 */
public class CountdownTimer {

    public interface TimerCallback {
        void onTick(int remaining);

        void onFinish();
    }

    public final TimerCallback callback;
    public int remaining;
    public boolean stopped;
    public final Handler tickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            CountdownTimer.this.handleMessage(msg);
        }
    };

    public CountdownTimer(int seconds, TimerCallback callback) {
        this.remaining = seconds;
        this.callback = callback;
        tickHandler.sendEmptyMessage(0);
    }

    public void handleMessage(Message msg) {
        if (stopped) {
            return;
        }
        tickHandler.removeCallbacksAndMessages(null);
        if (remaining <= 0) {
            stopped = true;
            callback.onFinish();
            return;
        }
        callback.onTick(remaining);
        remaining--;
        tickHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public void pause() {
        tickHandler.removeCallbacksAndMessages(null);
    }

    public void stop() {
        stopped = true;
        tickHandler.removeCallbacksAndMessages(null);
    }
}
