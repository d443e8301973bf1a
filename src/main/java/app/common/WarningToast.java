/*
 * Shows a short warning toast with the warning icon through ToastHelper.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import com.melvitix.jhsmk.R;

public final class WarningToast {
    public static final int DURATION_SHORT = 0;

    static {
        new Handler(Looper.getMainLooper());
    }

    public static void showWarning(String message) {
        ToastHelper.showToast(message, R.drawable.toast_icon_warning, 0);
    }
}
