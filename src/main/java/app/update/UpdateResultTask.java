/*
 * Runs on the UI thread after a successful version check. It always dismisses the loading
 * indicator first, then compares this build's code with the server's. For example, 136 against
 * "137" shows the update dialog if the stored jinhua_update_show preference is true (the default)
 * or forceShow is set. A server code of "136" or lower shows an up-to-date tip, but only for
 * checks started with showLoading.
 */
package app.update;

import com.melvitix.jhsmk.bean.Version;

import app.common.LazySingleton;
import app.common.SpUtils;
import app.dialog.TipDialog;

import java.util.Objects;

public final class UpdateResultTask implements Runnable {

    public final UpdateManager manager;

    public final Version version;

    public final boolean forceShow;

    public UpdateResultTask(UpdateManager manager, Version version, boolean forceShow) {
        this.manager = manager;
        this.version = version;
        this.forceShow = forceShow;
    }

    @Override
    public void run() {

        manager.activity.dismissLoading();

        try {
            // version code of this build
            String currentEdition = "136";
            int currentVersionCode = Integer.parseInt(currentEdition);
            int latestVersionCode = Integer.parseInt(version.getVersionCode());

            if (currentVersionCode < latestVersionCode) {
                Objects.requireNonNull(LazySingleton.getInstance());
                boolean showUpdate = SpUtils.getInstance("jinhua_update_sp")
                        .getBoolean("jinhua_update_show", true);
                if (showUpdate || forceShow) {
                    manager.showUpdateDialog(version);
                }
            } else {
                if (manager.showLoading) {
                    new TipDialog("已经是最新新版本了!").showTip();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
