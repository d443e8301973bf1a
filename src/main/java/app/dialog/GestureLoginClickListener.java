/*
 * Click handler for the gesture-login row of LoginWayDialog. A click closes the dialog it was
 * built with and opens GestureLockCheckActivity_ through AppUtils.startActivityNewTask.
 */
package app.dialog;

import app.pool.AppUtils;

import android.view.View;

import com.melvitix.jhsmk.business.login.GestureLockCheckActivity_;

public final class GestureLoginClickListener implements View.OnClickListener {

    public final LoginWayDialog owner;

    public GestureLoginClickListener(LoginWayDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // The dialog is dismissed before GestureLockCheckActivity_ is passed to AppUtils.startActivityNewTask.
        owner.dismiss();

        AppUtils.startActivityNewTask(GestureLockCheckActivity_.class);
    }
}
