/*
 * Stateless dialog button handler that only dismisses the dialog; ScanPermissionCallback passes
 * its shared INSTANCE.
 */
package app.home;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public
    void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
