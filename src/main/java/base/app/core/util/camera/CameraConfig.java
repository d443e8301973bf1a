/*
 * Reads the camera's preview format and the screen size, then picks the supported preview size
 * whose area is nearest the screen's, and writes that size back with a portrait display rotation.
 * initFromCameraParameters must run before setDesiredCameraParameters, because the latter reads
 * previewSize.
 */
package base.app.core.util.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

/**
 * 相机参数：预览尺寸与预览格式
 */
public final class CameraConfig {

    public final Context context;
    public Point screenResolution;
    public Point previewSize;
    public int format;
    public String formatName;

    public CameraConfig(Context context) {
        this.context = context;
    }

    public void initFromCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        format = parameters.getPreviewFormat();
        formatName = parameters.get("preview-format");
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenResolution = new Point();
        display.getSize(screenResolution);
        // Needs screenResolution, which is filled just above.
        previewSize = findPreviewSize(parameters);
    }

    public void setDesiredCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(previewSize.x, previewSize.y);
        camera.setParameters(parameters);
        // 竖屏显示
        camera.setDisplayOrientation(90);
    }

    /**
     * 最接近屏幕面积的支持尺寸（屏幕竖放，预览横放）
     */
    private Point findPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // Fallback when the camera lists no supported sizes: the size currently set.
        Camera.Size best = parameters.getPreviewSize();
        if (sizes != null) {
            // Areas are taken as long so large sizes cannot overflow an int. Example: a 1080 x
            // 1920 screen gives 2073600; a 1920 x 1080 size differs by 0 and beats 1280 x 720,
            // which differs by 1152000.
            long target = (long) screenResolution.x * screenResolution.y;
            long bestDiff = Long.MAX_VALUE;
            for (Camera.Size size : sizes) {
                long diff = Math.abs((long) size.width * size.height - target);
                // Strict less-than keeps the earlier size when two tie.
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = size;
                }
            }
        }
        return new Point(best.width, best.height);
    }
}
