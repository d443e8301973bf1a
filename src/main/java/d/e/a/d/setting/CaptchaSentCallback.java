/*
 * Handles a request's response for the view model: failure shows the error as a toast, and success
 * posts "1" to captchaSentResult; both outcomes call showSuccess first. FaceVerifySuccessListener
 * uses it for the face-check request.
 */
package d.e.a.d.setting;

import app.request.callback.ApiCallback;
import app.common.ToastMessages;

public class CaptchaSentCallback implements ApiCallback {

    public final BindPhoneViewModel viewModel;

    public CaptchaSentCallback(BindPhoneViewModel viewModel) {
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
        viewModel.captchaSentResult.postValue("1");
    }
}
