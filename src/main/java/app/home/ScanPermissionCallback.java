/*
 * Camera-permission result handler for the home scan entry. Both callbacks first dismiss the
 * permission tip dialog if it is visible. A full grant opens ScannerCodeActivity_ in a new task,
 * while a partial grant only shows a message. A denial shows a manual-grant dialog when the user
 * chose never to be asked again, and a short error toast otherwise.
 */
package app.home;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.home.ScannerCodeActivity_;
import com.hjq.permissions.OnPermissionCallback;

import app.common.ToastHelper;
import app.common.WarningToast;
import app.dialog.PermissionTipDialog;

import app.pool.AppUtils;

import java.util.List;

public class ScanPermissionCallback implements OnPermissionCallback {
    public final PermissionTipDialog dialog;

    /**
     * The fragment argument is not stored; only the dialog is kept for later dismissal.
     */
    public ScanPermissionCallback(HomeFragment fragment, PermissionTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDenied(List<String> list, boolean neverAskAgain) {
        if (dialog.isVisible()) {
            dialog.dismiss();
        }
        // Permanent denial cannot be re-requested, so the user is sent to grant the permission by
        // hand.
        if (neverAskAgain) {
            // 如果是被永久拒绝就提示用户手动授予权限
            AppUtils.showEnableDialog("需要开启示例应用对您手机的拍照权限，请手动授予", true, DialogDismissListener.INSTANCE);
        } else {
            int duration = WarningToast.DURATION_SHORT;
            ToastHelper.showToast(
                    "拍照权限被拒绝，无法进行扫码",
                    R.drawable.toast_icon_wrong,
                    0);
        }
    }

    @Override
    public void onGranted(List<String> list, boolean allGranted) {
        if (dialog.isVisible()) {
            dialog.dismiss();
        }
        if (allGranted) {
            AppUtils.startActivityNewTask(ScannerCodeActivity_.class);
        } else {
            AppUtils.showMessage("需要开启示例应用对您手机的拍照权限，请手动授予");
        }
    }
}
