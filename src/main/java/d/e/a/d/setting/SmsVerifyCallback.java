/*
 * Handles an SMS verification response: both outcomes call showSuccess, then failure toasts the
 * error and success posts "1" to smsVerifyResult.
 */
package d.e.a.d.setting;

import app.request.callback.ApiCallback;
import app.common.ToastMessages;

public class SmsVerifyCallback implements ApiCallback {

    public final BindPhoneViewModel viewModel;

    public SmsVerifyCallback(BindPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String error) {
        viewModel.showSuccess();
        ToastMessages.showWarningToast(error);
    }

    @Override
    public void onSuccess(String response) {
        viewModel.showSuccess();
        viewModel.smsVerifyResult.postValue("1");
    }
}
