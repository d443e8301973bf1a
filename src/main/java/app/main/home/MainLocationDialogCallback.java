package app.main.home;

import com.melvitix.jhsmk.business.main.MainActivity;

import app.common.UserSession;
import app.dialog.ConfirmDialog;

/**
 * Both buttons mark the card as handled, so the prompt's condition is updated either way. Only
 * confirming continues to the home fragment's apply flow.
 */
public class MainLocationDialogCallback implements ConfirmDialog.ConfirmListener {
    public final MainActivity activity;

    public MainLocationDialogCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void cancel() {
        UserSession.markSocialCardSigned();
    }

    @Override
    public void makeSure() {
        UserSession.markSocialCardSigned();
        activity.homeFragment.checkLoginAndNavigate();
    }
}
