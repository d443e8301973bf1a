// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's upload path prefix, with only the members the project's code uses.
package faceverify;

public class PathPrefix {
    public static StringBuilder buildOssPathPrefix(String prefix) {
        return new StringBuilder(prefix);
    }
}
