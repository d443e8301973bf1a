/*
 * Shared runnable showing the out-of-country warning toast. MainOldLocationPermissionCallback
 * posts it through runOnUiThread.
 */
package app.main.home;

import com.melvitix.jhsmk.business.main.MainOldActivity;

import app.common.ToastMessages;

public final class MainOldOutOfRegionWarning implements Runnable {
    public static final MainOldOutOfRegionWarning instance = new MainOldOutOfRegionWarning();

    @Override
    public final void run() {
        int i = MainOldActivity.defaultTab;
        ToastMessages.showWarningToast("检测到您所在的位置处于境外区域，请注意信息安全！");
    }
}
