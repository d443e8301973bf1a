package app.main.home;

import com.melvitix.jhsmk.business.main.MainOldActivity;

import app.common.UserSession;
import app.dialog.ConfirmDialog;

/**
 * Both buttons mark the card as handled. Only confirming moves on to the home fragment's apply
 * flow for the old layout.
 */
public class MainOldLocationDialogCallback implements ConfirmDialog.ConfirmListener {
    public final MainOldActivity activity;

    public MainOldLocationDialogCallback(MainOldActivity mainOldActivity) {
        this.activity = mainOldActivity;
    }

    @Override
    public void cancel() {
        UserSession.markSocialCardSigned();
    }

    @Override
    public void makeSure() {
        UserSession.markSocialCardSigned();
        activity.homeFragment.checkAndFetchSignNo();
    }
}
