/*
 * Shortcuts that send error and warning messages through ToastHelper.showToast, each with its own
 * icon and a duration code of 0 or 1.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import com.melvitix.jhsmk.R;

public final class ToastMessages {
    public static final int DURATION_SHORT = 0;

    static {
        new Handler(Looper.getMainLooper());
    }

    public static void showErrorToast(String message) {
        ToastHelper.showToast(message, R.drawable.toast_icon_wrong, 0);
    }

    public static void showLongWarning(String message) {
        // Passes duration code 1 where the other helpers pass 0.
        ToastHelper.showToast(message, R.drawable.toast_icon_warning, 1);
    }

    public static void showWarningToast(String message) {
        ToastHelper.showToast(message, R.drawable.toast_icon_warning, 0);
    }
}
