/*
 * Static screen helpers: one sets or clears the light-status-bar flag on the window's decor view,
 * and the others read the display width or convert dp to pixels from the display metrics.
 */
package com.elterix.transit.ui.utils.bar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

/**
 * Status-bar and screen-size helpers of the transit screens.
 */
public class SystemBarUtils {

    private SystemBarUtils() {
    }

    /**
     * Dark status-bar icons on a light bar (true), or light icons (false).
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from API 23, so on older systems the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // The cast truncates, so 3 dp at density 1.5 gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
