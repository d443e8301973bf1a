/*
 * Reacts to a successful invite-code bind. Any emitted string ends the activity's loading state,
 * shows a fixed success toast and asks the activity to update its bind state; the value itself is
 * not read.
 */
package app.me.fragment;

import app.common.ToastHelper;
import app.common.ToastMessages;

import com.melvitix.jhsmk.business.me.BindInviteCodeActivity;

public final class BindInviteCodeObserver implements androidx.lifecycle.Observer {
    public final BindInviteCodeActivity activity;

    public BindInviteCodeObserver(BindInviteCodeActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onChanged(Object obj) {
        BindInviteCodeActivity bindInviteCodeActivity = this.activity;
        String str = (String) obj;
        int i = BindInviteCodeActivity.DEFAULT_STATE;
        bindInviteCodeActivity.dismissLoading();
        int i2 = ToastMessages.DURATION_SHORT;
        ToastHelper.showSuccessToast("恭喜您，绑定邀请码成功！");
        bindInviteCodeActivity.updateBindState();
    }
}
