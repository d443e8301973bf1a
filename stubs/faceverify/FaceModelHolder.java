// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's face model, with only the members the project's code uses.
package faceverify;

public class FaceModelHolder {
    public void release() {
    }
}
