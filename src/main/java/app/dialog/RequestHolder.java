package app.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Holds a fragment's loading dialog: shown while its requests run, closed when they end.
 */
public class RequestHolder {
    public ProgressDialog loadingDialog;

    public void showLoading(Activity activity, String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setOwnerActivity(activity);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Once the owner activity is destroyed its windows are gone, and dismissing would throw.
        if (loadingDialog != null && loadingDialog.isShowing() && !loadingDialog.getOwnerActivity().isDestroyed()) {
            loadingDialog.dismiss();
        }
    }
}
