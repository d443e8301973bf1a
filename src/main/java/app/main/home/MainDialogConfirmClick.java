/*
 * Shared stateless dialog click listener that closes the whole app through ActivityStack. It
 * ignores which button was pressed, so every button it is set on exits.
 */
package app.main.home;

import android.content.DialogInterface;

import com.melvitix.jhsmk.business.main.MainActivity;

import app.manager.ActivityStack;

public final class MainDialogConfirmClick implements DialogInterface.OnClickListener {
    public static final MainDialogConfirmClick instance = new MainDialogConfirmClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MainActivity.defaultTab;
        ActivityStack.instance.exitApp();
    }
}
