// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's service URL (no vendor service here: the URL is the path as given), with only the members the project's code uses.
package faceverify;

public class UrlProvider {
    public static String resolve(String path) {
        return path;
    }
}
