/*
 * Handles the storage permission result for picking an image in ScannerCodeActivity. Both outcomes
 * first dismiss the tip dialog if it is showing.
 */
package app.home;

import android.content.Intent;

import app.common.ToastMessages;
import app.dialog.PermissionTipDialog;
import app.pool.AppUtils;

import com.melvitix.jhsmk.business.home.ScannerCodeActivity;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class ImagePickPermissionCallback implements OnPermissionCallback {
    public final PermissionTipDialog dialog;
    public final ScannerCodeActivity activity;

    public ImagePickPermissionCallback(ScannerCodeActivity scannerCodeActivity, PermissionTipDialog permissionTipDialog) {
        this.activity = scannerCodeActivity;
        this.dialog = permissionTipDialog;
    }

    @Override
    public void onDenied(List<String> list, boolean z) {
        if (this.dialog.isVisible()) {
            this.dialog.dismiss();
        }
        // Here a true flag means the permission was denied permanently, so only a manual grant can
        // help. Otherwise an error toast says the album cannot open.
        if (z) {
            AppUtils.showMessage("需要开启示例应用对您手机的读写权限，请手动授予");
        } else {
            ToastMessages.showErrorToast("读取手机存储权限被拒绝，无法打开手机相册");
        }
    }

    @Override
    public void onGranted(List<String> list, boolean z) {
        if (this.dialog.isVisible()) {
            this.dialog.dismiss();
        }
        // A true flag means every requested permission was granted. The picker's result returns to
        // the activity under request code 1001, and a partial grant shows the manual-grant prompt
        // instead.
        if (z) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            activity.startActivityForResult(intent, 1001);
            return;
        }
        AppUtils.showMessage("需要开启示例应用对您手机的读写权限，请手动授予");
    }
}
