/*
 * Detaches the presenter's camera view from its container; any throwable is recorded through
 * RecordService instead of being thrown to the posting thread.
 */
package app.verify.submit;

import com.dtf.face.log.RecordService;

public class RemoveViewTask implements Runnable {
    public final FaceScanPresenter callback;

    public RemoveViewTask(FaceScanPresenter frameCallback) {
        this.callback = frameCallback;
    }

    @Override
    public void run() {
        try {
            callback.cameraContainer.removeView(callback.cameraView);
        } catch (Throwable e) {
            RecordService.getInstance().recordException(e);
        }
    }
}
