package app.dialog;

import android.view.View;

import com.melvitix.jhsmk.business.login.GestureLockCheckActivity_;

public final class GestureLoginClickListener implements View.OnClickListener {

    public final LoginWayDialog owner;

    public GestureLoginClickListener(LoginWayDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // The dialog is dismissed before GestureLockCheckActivity_ is passed to d_2.o0.
        owner.dismiss();

        d.c.a.r.k.d_2.o0(GestureLockCheckActivity_.class);
    }
}
