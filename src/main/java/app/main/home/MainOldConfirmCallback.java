/*
 * Shared stateless tip-dialog listener for the old main layout: confirming closes the whole app
 * through ActivityStack.exitApp.
 */
package app.main.home;

import com.melvitix.jhsmk.business.main.MainOldActivity;

import app.dialog.TipDialog;
import app.manager.ActivityStack;

public final class MainOldConfirmCallback implements TipDialog.TipListener {
    public static final MainOldConfirmCallback instance = new MainOldConfirmCallback();

    @Override
    public final void makeSure() {
        int i = MainOldActivity.defaultTab;
        ActivityStack.instance.exitApp();
    }
}
