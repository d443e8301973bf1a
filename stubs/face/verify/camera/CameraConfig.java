// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's camera settings, with only the members the project's code uses.
package face.verify.camera;

public class CameraConfig {
    public static int previewWidth = 640;
}
