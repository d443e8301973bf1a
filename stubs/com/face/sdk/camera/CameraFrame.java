// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's camera frame, with only the members the project's code uses.
package com.face.sdk.camera;

import java.nio.ByteBuffer;

public class CameraFrame {
    public ByteBuffer buffer;
    public int width;
    public int height;
    public int rotation;
}
