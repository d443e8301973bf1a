// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's camera frame callback, with only the members the project's code uses.
package face.verify.camera;

public interface CameraCallback {
}
