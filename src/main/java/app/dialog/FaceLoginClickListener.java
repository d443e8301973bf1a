/*
 * Click handler for the face-login row of LoginWayDialog. A click closes the dialog it was built
 * with and opens LoginUserFaceActivity_ through AppUtils.startActivityNewTask.
 */
package app.dialog;

import app.pool.AppUtils;

import android.view.View;

import com.melvitix.jhsmk.business.login.LoginUserFaceActivity_;

public final class FaceLoginClickListener implements View.OnClickListener {

    public final LoginWayDialog owner;

    public FaceLoginClickListener(LoginWayDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // The dialog is dismissed before LoginUserFaceActivity_ is passed to AppUtils.startActivityNewTask.
        owner.dismiss();

        AppUtils.startActivityNewTask(LoginUserFaceActivity_.class);
    }
}
