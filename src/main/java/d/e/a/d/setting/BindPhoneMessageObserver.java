/*
 * Forwards each string value it observes, unchanged, to the change-phone activity's success
 * handler.
 */
package d.e.a.d.setting;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.business.setting.ChangeBindPhoneActivity;

public final class BindPhoneMessageObserver implements Observer<String> {
    public final ChangeBindPhoneActivity activity;

    @Override
    public final void onChanged(String result) {
        activity.onChangePhoneSuccess(result);
    }

    public BindPhoneMessageObserver(ChangeBindPhoneActivity changeBindPhoneActivity) {
        this.activity = changeBindPhoneActivity;
    }
}
