// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's colour-liveness processor, with only the members the project's code uses.
package faceverify;

public class ChameleonProcessor {
    public void release() {
    }
}
