/*
 * A dialog click listener that dismisses the dialog, opens the system app-details settings page
 * for this app's package in a new task, and finishes the given activity afterward when finishAfter
 * is true.
 */
package app.manager;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.melvitix.jhsmk.api.base.BaseActivity;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final boolean finishAfter;

    public SettingsClickListener(BaseActivity activity, boolean finishAfter) {
        this.activity = activity;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity activity = this.activity;
        boolean finishAfter = this.finishAfter;

        dialog.dismiss();
        Intent intent = new Intent();
        // NEW_TASK starts the settings screen as its own task, outside the activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.melvitix.jhsmk", null);
        intent.setData(uri);
        activity.startActivity(intent);
        if (finishAfter) {
            activity.finish();
        }
    }
}
