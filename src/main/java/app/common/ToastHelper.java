/*
 * Shows a toast on the UI thread of the activity at the top of ActivityStack, handing the message,
 * icon and duration code to ShowToastTask.
 */
package app.common;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;

import app.manager.ActivityStack;

public final class ToastHelper {
    public static Toast toast;

    @SuppressLint({"InflateParams"})
    public static void showToast(String message, int iconResId, int duration) {
        // The cast assumes the top activity is a BaseActivity; runOnUiThread lets this be called
        // from any thread.
        BaseActivity activity = (BaseActivity) ActivityStack.instance.getTopActivity();
        activity.runOnUiThread(new ShowToastTask(message, iconResId, duration));
    }

    public static void showSuccessToast(String message) {
        // Duration code 0 is the short display, matching the DURATION_SHORT constants elsewhere.
        showToast(message, R.drawable.toast_icon_right, 0);
    }
}
