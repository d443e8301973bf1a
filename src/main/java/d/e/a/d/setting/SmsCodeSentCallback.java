/*
 * Handles an SMS-code request response: failure calls showSuccess and toasts the error, and
 * success posts "1" to captchaSentResult without calling showSuccess.
 */
package d.e.a.d.setting;

import app.request.callback.ApiCallback;
import app.common.ToastMessages;

public class SmsCodeSentCallback implements ApiCallback {

    public final BindPhoneViewModel viewModel;

    public SmsCodeSentCallback(BindPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String error) {
        viewModel.showSuccess();
        ToastMessages.showWarningToast(error);
    }

    @Override
    public void onSuccess(String response) {
        viewModel.captchaSentResult.postValue("1");
    }
}
