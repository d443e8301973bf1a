/*
 * Runnable that clears the video cache only when the given session has released and its bad-case
 * count is zero; otherwise it records a wait event carrying both values and clears nothing.
 */
package face.verify;

import com.dtf.face.log.RecordService;

import app.face.lang.ResourceHelper;

public class VideoReleaseTask implements Runnable {

    public final GlobalSdkState session;

    public VideoReleaseTask(GlobalSdkState session) {
        this.session = session;
    }

    @Override
    public void run() {
        if (session.hasRelease && session.badCaseCount.get() == 0) {
            ResourceHelper.clearVideoCache(0);
        } else {
            RecordService.getInstance().recordEvent(2, "videoReleaseWait",
                    "hasRelease", String.valueOf(session.hasRelease),
                    "badCaseCount", String.valueOf(session.badCaseCount.get()));
        }
    }
}
