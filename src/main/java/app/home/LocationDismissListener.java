package app.home;

import com.melvitix.jhsmk.business.main.RegionActivity_;
import com.melvitix.jhsmk.listener.LocationPositionListener;

import app.dialog.PermissionTipDialog;

import app.pool.AppUtils;

public final class LocationDismissListener implements LocationPositionListener {
    public final PermissionTipDialog dialog;

    public LocationDismissListener(PermissionTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public
    void getPosition() {
        PermissionTipDialog permissionTipDialog = this.dialog;
        int i = HomeFragment.DEFAULT_INDEX;
        // The tip dialog is dismissed only while it is showing. This happens before
        // RegionActivity_ is passed to AppUtils.startActivityNewTask.
        if (permissionTipDialog.isVisible()) {
            permissionTipDialog.dismiss();
        }

        AppUtils.startActivityNewTask(RegionActivity_.class);
    }
}
