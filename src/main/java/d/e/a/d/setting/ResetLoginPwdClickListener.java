/*
 * Sends an SMS code of type "02" for a password reset, using the number held on the activity or,
 * when that is empty, the typed number.
 */
package d.e.a.d.setting;

import android.view.View;

import com.melvitix.jhsmk.business.setting.ResetLoginPwdActivity;

import app.common.ToastMessages;
import app.pool.AppUtils;

public final class ResetLoginPwdClickListener implements View.OnClickListener {
    public final ResetLoginPwdActivity activity;

    public ResetLoginPwdClickListener(final ResetLoginPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final ResetLoginPwdActivity activity = this.activity;
        String text;
        if (AppUtils.isEmpty(activity.mobileNo)) {
            text = activity.et_tel.getText();
        } else {
            text = activity.mobileNo;
        }
        // The number must have exactly 11 characters whichever source it came from; an empty or
        // 10-character value only shows the warning toast.
        if (AppUtils.isNotEmpty(text) && text.length() == 11) {
            activity.viewModel.sendSmsCode(text, "02");
        } else {
            ToastMessages.showWarningToast("请输入正确的手机号码");
        }
    }
}
