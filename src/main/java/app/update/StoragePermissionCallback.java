/*
 * Receives the storage permission result for an update download. Both outcomes first dismiss the
 * permission tip dialog if it is showing. Only a full grant starts DownloadService with
 * manager.downloadUrl and installs a static progress listener that drives the update dialog's
 * button. A partial grant, or a denial with never set, asks the user to grant storage access by
 * hand; any other denial shows an error toast.
 */
package app.update;

import app.pool.AppUtils;

import android.content.Context;
import android.content.Intent;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.update.DownloadService;
import com.melvitix.jhsmk.listener.OnDownloadProgressListener;
import com.hjq.permissions.OnPermissionCallback;

import app.common.ToastHelper;
import app.dialog.PermissionTipDialog;
import app.dialog.UpdateDialog;

import java.util.List;

public class StoragePermissionCallback implements OnPermissionCallback {

    public final UpdateManager manager;

    public final PermissionTipDialog dialog;

    public StoragePermissionCallback(UpdateManager manager, PermissionTipDialog dialog) {

        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {

        if (dialog.isVisible()) {
            dialog.dismiss();
        }

        if (never) {
            AppUtils.showMessage("需要开启示例应用对您手机的存储权限才能下载安装，请手动授予存储权限");
        } else {
            ToastHelper.showToast("手机的存储权限被拒绝，无法下载安装", R.drawable.toast_icon_wrong, 0);
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {

        if (dialog.isVisible()) {
            dialog.dismiss();
        }

        if (all) {
            // start download apk
            Context context = manager.context;
            String downloadUrl = manager.downloadUrl;
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("url", downloadUrl);
            context.startService(intent);
            // The listener is a static field, so it replaces any earlier one. It reads
            // manager.updateDialog on every callback, so progress is shown only while that manager
            // has a dialog.
            DownloadService.progressListener = new OnDownloadProgressListener() {
                @Override
                public void getProgress(int progress) {
                    UpdateDialog updateDialog = manager.updateDialog;
                    if (updateDialog != null) {
                        // The button shows the percentage, e.g. 42 becomes 下载进度：42%, and stays
                        // disabled until success enables it again.
                        String message = "下载进度：" + progress + "%";
                        updateDialog.updateButton.setText(message);
                        updateDialog.updateButton.setEnabled(false);
                    }
                }

                @Override
                public void success() {
                    UpdateDialog updateDialog = manager.updateDialog;
                    if (updateDialog != null) {
                        updateDialog.updateButton.setText("立即更新");
                        updateDialog.updateButton.setEnabled(true);
                    }
                }
            };
        } else {
            AppUtils.showMessage("需要开启示例应用对您手机的存储权限才能下载安装，请手动授予存储权限");
        }
    }
}
