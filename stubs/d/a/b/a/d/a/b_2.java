// Stand-in for the real-person verification SDK's internal track uploader, which no registry serves.
// It holds the strategy RPTrack.startTracking sets and the flush timer (message 1); with no upload
// service there is nothing to send, so a flush or stop only clears the pending timer.
package d.a.b.a.d.a;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;

public class b_2 {
    /** The track strategy (RPTrack.TrackStrategy). */
    public Serializable b;
    public final Handler f = new Handler(Looper.getMainLooper());

    public void b(boolean upload) {
        this.f.removeMessages(1);
    }

    public static class b_3 {
        public static final b_2 a = new b_2();
    }
}
