/*
 * Runnable that reports a successful decode to ScannerCodeActivity's handler. It obtains a
 * decode_succeeded Message that carries the Result as obj and attaches the decoder's bitmap under
 * "barcode_bitmap" in a Bundle. It then sends the message, so the handler processes it on its own
 * thread.
 */
package app.home;

import android.os.Bundle;
import android.os.Message;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.home.ScannerCodeActivity;
import com.google.zxing.Result;

import base.app.core.util.camera.CommonUtils;

public final class QrCodeMessageTask implements Runnable {
    public final ScannerCodeActivity activity;
    public final Result result;
    public final CommonUtils decoder;

    public QrCodeMessageTask(ScannerCodeActivity activity, Result result, CommonUtils decoder) {
        this.activity = activity;
        this.result = result;
        this.decoder = decoder;
    }

    @Override
    public
    void run() {
        ScannerCodeActivity activity = this.activity;
        Result result = this.result;
        CommonUtils decoder = this.decoder;

        // Message.obtain reuses a pooled Message when one is available instead of allocating a new
        // one.
        Message m = Message.obtain(activity.handler, R.id.decode_succeeded, result);
        Bundle bundle = new Bundle();
        bundle.putParcelable("barcode_bitmap", decoder.toBitmap());
        m.setData(bundle);
        m.sendToTarget();
    }
}
