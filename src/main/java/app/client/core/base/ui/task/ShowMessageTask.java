/*
 * Carries a context, a cancel flag and a message so that a dialog can be shown later from a
 * Runnable. run builds an RPTrack dialog from the three fields and shows it.
 */
package app.client.core.base.ui.task;

import android.content.Context;

import com.alibaba.security.common.track.RPTrack;

/**
 * Shows a message in RPTrack's alert dialog; posted by RPTrack.showMessage.
 */
public final class ShowMessageTask implements Runnable {
    public final Context context;
    public final Boolean cancelable;
    public final String message;

    public ShowMessageTask(Context context, Boolean cancelable, String message) {
        this.context = context;
        this.cancelable = cancelable;
        this.message = message;
    }

    @Override
    public void run() {
        RPTrack.newDialogBuilder(this.context).setMessage(this.message).setCancelable(this.cancelable).show();
    }
}
