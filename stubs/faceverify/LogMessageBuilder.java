// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's log text builder, with only the members the project's code uses.
package faceverify;

public class LogMessageBuilder {
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
