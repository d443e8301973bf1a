/*
 * Shared runnable showing the out-of-country warning toast. MainLocationPermissionCallback posts
 * it through runOnUiThread.
 */
package app.main.home;

import com.melvitix.jhsmk.business.main.MainActivity;

import app.common.ToastMessages;

public final class MainOutOfRegionWarning implements Runnable {
    public static final MainOutOfRegionWarning instance = new MainOutOfRegionWarning();

    @Override
    public final void run() {
        int i = MainActivity.defaultTab;
        ToastMessages.showWarningToast("检测到您所在的位置处于境外区域，请注意信息安全！");
    }
}
