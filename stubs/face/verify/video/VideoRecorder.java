// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: its capture-video holder (a package the tree names
// face.verify.*), with only the members the project's code uses.
package face.verify.video;

import android.content.Context;

import java.io.File;

/**
 * Keeps the capture video of one verification in the cache folder; release drops it.
 */
public class VideoRecorder {
    public final File videoFile;

    public VideoRecorder(Context context) {
        videoFile = new File(context.getCacheDir(), "toyger_verify_video.mp4");
    }

    public void release() {
        if (videoFile.exists()) {
            videoFile.delete();
        }
    }
}
