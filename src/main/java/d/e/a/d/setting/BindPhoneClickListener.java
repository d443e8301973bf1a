/*
 * Sends an SMS code of type "03" for the number typed on the change-phone screen, after checking
 * that it has exactly 11 characters.
 */
package d.e.a.d.setting;

import android.view.View;

import com.melvitix.jhsmk.business.setting.ChangeBindPhoneActivity;

import app.common.ToastMessages;
import app.pool.AppUtils;

public final class BindPhoneClickListener implements View.OnClickListener {
    public final ChangeBindPhoneActivity activity;

    public BindPhoneClickListener(final ChangeBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final ChangeBindPhoneActivity activity = this.activity;
        final String text = activity.et_tel.getText();
        // An empty entry or one of 10 or 12 characters only shows the warning toast, and nothing
        // is sent.
        if (AppUtils.isNotEmpty(text) && text.length() == 11) {
            activity.viewModel.sendSmsCode(text, "03");
        } else {
            ToastMessages.showWarningToast("请输入正确的手机号码");
        }
    }
}
