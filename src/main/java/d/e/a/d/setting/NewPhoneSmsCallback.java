/*
 * Handles a bind-phone request response: failure toasts the error after calling showSuccess, and
 * success posts "1" to bindPhoneResult without calling showSuccess.
 */
package d.e.a.d.setting;

import app.request.callback.ApiCallback;
import app.common.ToastMessages;

public class NewPhoneSmsCallback implements ApiCallback {

    public final BindPhoneViewModel viewModel;

    public NewPhoneSmsCallback(BindPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String error) {
        viewModel.showSuccess();
        ToastMessages.showWarningToast(error);
    }

    @Override
    public void onSuccess(String response) {
        viewModel.bindPhoneResult.postValue("1");
    }
}
