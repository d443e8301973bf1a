/*
 * Shared stateless tip-dialog listener: confirming closes the whole app through
 * ActivityStack.exitApp.
 */
package app.main.home;

import com.melvitix.jhsmk.business.main.MainActivity;

import app.dialog.TipDialog;
import app.manager.ActivityStack;

public final class MainConfirmCallback implements TipDialog.TipListener {
    public static final MainConfirmCallback instance = new MainConfirmCallback();

    @Override
    public final void makeSure() {
        int i = MainActivity.defaultTab;
        ActivityStack.instance.exitApp();
    }
}
