/*
 * Coordinates an update check. checkUpdate optionally shows a loading indicator on the activity
 * captured at construction and runs CheckVersionTask in the background. That task's
 * UpdateResultTask then calls showUpdateDialog on the UI thread. showUpdateDialog stores
 * downloadUrl and updateDialog, which StoragePermissionCallback later reads to start the download
 * and report progress.
 */
package app.update;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.Version;

import app.dialog.UpdateDialog;
import app.manager.ActivityStack;

public class UpdateManager {

    public final Context context;

    public final boolean showLoading;

    public final BaseActivity activity;

    public String downloadUrl;

    public UpdateDialog updateDialog;

    public UpdateManager(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
        // The top activity must be a BaseActivity or this cast throws ClassCastException. It is
        // kept for showing and dismissing the loading indicator.
        this.activity = (BaseActivity) ActivityStack.instance.getTopActivity();
    }

    public void checkUpdate(boolean forceShow) {
        if (showLoading) {
            activity.startLoading("正在检查中...");
        }
        org.androidannotations.api.BackgroundExecutor.execute(new CheckVersionTask(this, "", 0L, "", forceShow));
    }

    public void showUpdateDialog(Version version) {
        this.downloadUrl = version.getDownloadUrl();
        // Only a forceUpdate value of exactly "1" marks the update as forced and makes the dialog
        // non-cancelable; any other value, null included, leaves it optional.
        this.updateDialog = new UpdateDialog(version.getVersionLog(), "1".equals(version.getForceUpdate()));
        this.updateDialog.listener = new UpdateCallback(this);
        this.updateDialog.setCancelable(!"1".equals(version.getForceUpdate()));

        // Same guard as ListBottomDialog.showDialog: skip when state is saved, flush pending
        // transactions and add only if not already added.
        FragmentManager supportFragmentManager = ((AppCompatActivity) ActivityStack.instance.getTopActivity()).getSupportFragmentManager();
        if (!supportFragmentManager.isStateSaved()) {
            supportFragmentManager.executePendingTransactions();
            if (!this.updateDialog.isAdded()) {
                this.updateDialog.show(supportFragmentManager, "dialog_tip");
            }
        }
    }

    /**
     * The update dialog's listener: the dialog's buttons reach this manager through it.
     */
    public static class UpdateCallback implements UpdateDialog.UpdateListener {
        public final UpdateManager manager;

        public UpdateCallback(UpdateManager manager) {
            this.manager = manager;
        }
    }
}
