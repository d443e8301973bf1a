/*
 * Shows MeActivity's errors. Each emitted message ends the loading state and then appears as a
 * warning toast.
 */
package app.me.fragment;

import app.common.ToastMessages;

import com.melvitix.jhsmk.business.me.MeActivity;

public final class MeErrorObserver implements androidx.lifecycle.Observer {
    public final MeActivity activity;

    public MeErrorObserver(MeActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onChanged(Object obj) {
        MeActivity meActivity = this.activity;
        String str = (String) obj;
        int i = MeActivity.DEFAULT_STATE;
        // Loading is dismissed first, so the spinner does not stay up behind the message.
        meActivity.dismissLoading();
        ToastMessages.showWarningToast(str);
    }
}
