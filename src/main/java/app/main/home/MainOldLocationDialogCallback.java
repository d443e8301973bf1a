package app.main.home;

import com.melvitix.jhsmk.business.main.MainOldActivity;

import app.common.UserSession;
import app.dialog.ConfirmDialog;

/**
 * Both buttons mark the claim prompt as handled. Only confirming moves on to the home fragment's
 * apply flow for the old layout.
 */
public class MainOldLocationDialogCallback implements ConfirmDialog.ConfirmListener {
    public final MainOldActivity activity;

    public MainOldLocationDialogCallback(MainOldActivity mainOldActivity) {
        this.activity = mainOldActivity;
    }

    @Override
    public void cancel() {
        UserSession.markSocialCardPromptHandled();
    }

    @Override
    public void makeSure() {
        UserSession.markSocialCardPromptHandled();
        activity.homeFragment.checkAndFetchSignNo();
    }
}
