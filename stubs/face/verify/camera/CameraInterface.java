// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's camera (android.hardware.Camera underneath), with only the members the project's code uses.
package face.verify.camera;

import android.content.Context;
import android.hardware.Camera;

import com.dtf.face.config.DeviceSetting;

public class CameraInterface {
    private Camera camera;

    public void initCamera(Context context, boolean front, boolean autoFocus, DeviceSetting setting) {
        try {
            camera = Camera.open(front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        } catch (RuntimeException e) {
            camera = null;
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public void stopCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
