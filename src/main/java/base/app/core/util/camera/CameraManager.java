/*
 * Opens the default camera and attaches a preview surface, with CameraConfig choosing and applying
 * the preview size; requestPreviewFrame then arms FaceEventReporter so the next frame goes to a
 * given handler. The config, frame callback and autofocus callback are made once per manager and
 * reused across requests.
 */
package base.app.core.util.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码相机：打开相机、预览，并按需把一帧预览数据交给解码线程
 */
public final class CameraManager {

    public static CameraManager instance;

    public final Context context;
    public final CameraConfig config;
    public Camera camera;
    public Camera.Parameters parameters;
    public boolean previewing;
    /**
     * 单次预览回调（API 3 以上）
     */
    public final boolean oneShotPreview;
    public final FaceEventReporter previewCallback;
    public final AutoFocusHandler autoFocusCallback;

    public CameraManager(Context context) {
        this.context = context;
        this.config = new CameraConfig(context);
        // Above API level 3 the one-shot callback is used; otherwise the frame callback
        // unregisters itself after one frame.
        this.oneShotPreview = Build.VERSION.SDK_INT > 3;
        this.previewCallback = new FaceEventReporter(config, oneShotPreview);
        this.autoFocusCallback = new AutoFocusHandler();
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        // A later call while the camera is open does nothing, so the holder from the first call
        // stays attached.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                // Camera.open returns null when the device has no back-facing camera; that is
                // reported as an IOException.
                throw new IOException();
            }
            camera.setPreviewDisplay(holder);
            config.initFromCameraParameters(camera);
            config.setDesiredCameraParameters(camera);
        }
    }

    /**
     * 请求一帧预览数据，送到 handler 的 message
     */
    public void requestPreviewFrame(Handler handler, int message) {
        // Ignored unless the camera is open and previewing is true; the target is stored on the
        // callback before it is registered.
        if (camera != null && previewing) {
            previewCallback.previewHandler = handler;
            previewCallback.previewMessage = message;
            if (oneShotPreview) {
                camera.setOneShotPreviewCallback(previewCallback);
            } else {
                camera.setPreviewCallback(previewCallback);
            }
        }
    }
}
