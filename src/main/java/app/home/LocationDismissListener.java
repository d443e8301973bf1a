package app.home;

import com.melvitix.jhsmk.business.main.RegionActivity_;
import com.melvitix.jhsmk.listener.LocationPositionListener;

import app.dialog.PermissionTipDialog;

import app.pool.d_2;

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
        // RegionActivity_ is passed to d_2.o0.
        if (permissionTipDialog.isVisible()) {
            permissionTipDialog.dismiss();
        }

        d_2.o0(RegionActivity_.class);
    }
}
