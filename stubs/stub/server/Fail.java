// package stub.server: stand-in for the app's backend servers (which can't be had).
// A refused call: the code and the readable message go back in the reply envelope.
package stub.server;

public class Fail extends RuntimeException {
    public final String code;

    public Fail(String code, String message) {
        super(message);
        this.code = code;
    }
}
