/*
 * Shared stateless dialog click listener for the old main layout. It closes the whole app through
 * ActivityStack, ignoring which button was pressed.
 */
package app.main.home;

import android.content.DialogInterface;

import com.melvitix.jhsmk.business.main.MainOldActivity;

import app.manager.ActivityStack;

public final class MainOldDialogConfirmClick implements DialogInterface.OnClickListener {
    public static final MainOldDialogConfirmClick instance = new MainOldDialogConfirmClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MainOldActivity.defaultTab;
        ActivityStack.instance.exitApp();
    }
}
