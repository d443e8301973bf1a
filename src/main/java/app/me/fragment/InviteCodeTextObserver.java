/*
 * Writes each emitted invite count, such as the inviteNum string that InviteNumCallback posts,
 * into the activity's inviteNumText view.
 */
package app.me.fragment;

import app.pool.AppUtils;

import android.widget.TextView;

import com.melvitix.jhsmk.business.me.MyInviteCodeActivity;

public final class InviteCodeTextObserver implements androidx.lifecycle.Observer {
    public final MyInviteCodeActivity activity;

    public InviteCodeTextObserver(MyInviteCodeActivity myInviteCodeActivity) {
        this.activity = myInviteCodeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MyInviteCodeActivity myInviteCodeActivity = this.activity;
        String str = (String) obj;
        // The text view is read from the activity on every change, so the activity's views must be
        // bound before the first value arrives.
        TextView textView = myInviteCodeActivity.inviteNumText;
        // When AppUtils.isEmpty holds for the emitted count, "0" is shown in place of the raw value.
        if (AppUtils.isEmpty(str)) {
            str = "0";
        }
        textView.setText(str);
    }
}
