/*
 * Posts message to handler 1.5 seconds after an autofocus run ends, with the boxed success flag as
 * the message object.
 */
package base.app.core.util.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * 自动对焦回调：对焦结束 1.5 秒后通知 handler 再次对焦
 */
public final class AutoFocusHandler implements Camera.AutoFocusCallback {

    public Handler handler;
    public int message;

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(message, success), 1500L);
            // Cleared after one send, so handler must be set again before the next autofocus to
            // get another message.
            handler = null;
        }
    }
}
