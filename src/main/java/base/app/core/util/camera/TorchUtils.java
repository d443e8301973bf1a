/*
 * Switches the flash between torch mode and off on the camera held by CameraManager.instance.
 */
package base.app.core.util.camera;

import android.hardware.Camera;

/**
 * 闪光灯开关
 */
public final class TorchUtils {

    public static void setTorch(boolean on) {
        CameraManager manager = CameraManager.instance;
        // With no shared manager or no open camera the call does nothing.
        if (manager == null || manager.camera == null) {
            return;
        }
        Camera.Parameters parameters = manager.camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        manager.camera.setParameters(parameters);
    }
}
