/*
 * Answers the two buttons of a confirm dialog shown from MeActivity. Confirming opens the image
 * picker; cancelling dismisses the activity's loadingDialog if one is set.
 */
package app.me.fragment;

import app.dialog.ConfirmDialog;

import com.melvitix.jhsmk.business.me.MeActivity;

public class MeDialogCallback implements ConfirmDialog.ConfirmListener {
    public final MeActivity activity;

    public MeDialogCallback(MeActivity meActivity) {
        this.activity = meActivity;
    }

    @Override
    public void cancel() {
        androidx.fragment.app.DialogFragment dialog = this.activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field lets a later cancel skip the dismiss rather than act on a dialog
            // that is already closed.
            this.activity.loadingDialog = null;
        }
    }

    @Override
    public void makeSure() {
        MeActivity meActivity = this.activity;
        int i = MeActivity.DEFAULT_STATE;
        meActivity.openImagePicker();
    }
}
