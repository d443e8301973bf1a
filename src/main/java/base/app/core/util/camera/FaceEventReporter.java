/*
 * Sends one preview frame to previewHandler as previewMessage, with the configured preview width
 * and height as arg1 and arg2 and the raw bytes as the object.
 */
package base.app.core.util.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

/**
 * 预览回调：把一帧数据（宽、高、字节）发给解码线程
 */
public final class FaceEventReporter implements Camera.PreviewCallback {

    public final CameraConfig config;
    public final boolean oneShotPreview;
    public Handler previewHandler;
    public int previewMessage;

    public FaceEventReporter(CameraConfig config, boolean oneShotPreview) {
        this.config = config;
        this.oneShotPreview = oneShotPreview;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point size = config.previewSize;
        if (!oneShotPreview) {
            // Without one-shot support the callback runs for every frame, so it removes itself to
            // deliver just one.
            camera.setPreviewCallback(null);
        }
        if (previewHandler != null) {
            previewHandler.obtainMessage(previewMessage, size.x, size.y, data).sendToTarget();
            // Later frames send nothing until a handler is set again.
            previewHandler = null;
        }
    }
}
