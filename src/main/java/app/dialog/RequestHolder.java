package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Holds a fragment's loading dialog: shown while its requests run, closed when they end.
 */
public class RequestHolder {
    public ProgressDialog loadingDialog;

    public void showLoading(Context context, String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
