/*
 * Ends loading after the SMS send request. Success posts TRUE to smsSentResult; failure shows the
 * error text in a warning toast.
 */
package app.auth;

import app.request.callback.ApiCallback;
import app.common.ToastMessages;

public class SmsSendCallback implements ApiCallback {
    public final UserAuthViewModel viewModel;

    public SmsSendCallback(UserAuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String response) {
        viewModel.showSuccess();
        viewModel.smsSentResult.postValue(Boolean.TRUE);
    }

    @Override
    public void onFailure(String errorMessage) {
        viewModel.showSuccess();
        ToastMessages.showWarningToast(errorMessage);
    }
}
