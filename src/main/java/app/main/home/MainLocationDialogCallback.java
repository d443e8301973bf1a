package app.main.home;

import com.melvitix.jhsmk.business.main.MainActivity;

import app.common.UserSession;
import app.dialog.ConfirmDialog;

/**
 * Both buttons mark the claim prompt as handled, so it is not shown again. Only
 * confirming continues to the home fragment's apply flow.
 */
public class MainLocationDialogCallback implements ConfirmDialog.ConfirmListener {
    public final MainActivity activity;

    public MainLocationDialogCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void cancel() {
        UserSession.markSocialCardPromptHandled();
    }

    @Override
    public void makeSure() {
        UserSession.markSocialCardPromptHandled();
        activity.homeFragment.checkLoginAndNavigate();
    }
}
