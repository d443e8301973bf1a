// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's camera preview view (field and method names as the shipped, obfuscated SDK has them), with only the members the project's code uses.
package com.dtf.face.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.dtf.face.config.DeviceSetting;

import face.verify.camera.CameraCallback;
import face.verify.camera.CameraInterface;

public class CameraSurfaceView extends SurfaceView {
    public static CameraInterface a;
    public DeviceSetting f;
    public CameraCallback callback;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CameraInterface getCameraImpl() {
        return new CameraInterface();
    }

    public CameraInterface getCameraInterface() {
        return a;
    }

    public void setCameraCallback(CameraCallback callback) {
        this.callback = callback;
    }
}
