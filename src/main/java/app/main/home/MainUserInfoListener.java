package app.main.home;

import com.melvitix.jhsmk.business.main.MainActivity;
import com.melvitix.jhsmk.listener.GetUserInfoListener;

import app.common.UserSession;
import app.dialog.ConfirmDialog;

import java.util.Objects;

/**
 * After user info loads, shows a prompt to claim the social card if one is pending.
 */
public final class MainUserInfoListener implements GetUserInfoListener {
    public final MainActivity activity;

    @Override
    public final void getUserInfoSuccess() {
        Objects.requireNonNull(activity);
        // The prompt appears only while a card waits to be claimed and the prompt is unanswered.
        // Both of the dialog's buttons go to MainLocationDialogCallback.
        if (UserSession.shouldPromptSocialCardClaim()) {
            ConfirmDialog confirmDialog = new ConfirmDialog("您有一张电子社保卡待领取，请前往申领");
            // The user has to choose a button to close the dialog.
            confirmDialog.setCancelable(false);
            confirmDialog.showDialog();
            confirmDialog.listener = new MainLocationDialogCallback(activity);
        }
    }

    public MainUserInfoListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
