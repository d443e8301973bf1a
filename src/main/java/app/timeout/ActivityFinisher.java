package app.timeout;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Finishes its activity on a dialog button click, on a dialog cancel, or when run as a task. One
 * object can serve as all three callbacks.
 */
public final class ActivityFinisher implements DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener, Runnable {

    public final Activity activity;

    public ActivityFinisher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    @Override
    public void run() {
        activity.finish();
    }
}
