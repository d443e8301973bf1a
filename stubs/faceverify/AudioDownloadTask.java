// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's prompt-audio download, with only the members the project's code uses.
package faceverify;

public class AudioDownloadTask implements Runnable {
    public final String key;
    public final String url;

    public AudioDownloadTask(String key, String url) {
        this.key = key;
        this.url = url;
    }

    @Override
    public void run() {
    }
}
