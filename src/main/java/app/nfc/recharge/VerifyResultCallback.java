/*
 * Publishes only whether the verification request succeeded, as true or false on verified. The
 * response body and error text are ignored.
 */
package app.nfc.recharge;

import app.request.callback.ApiCallback;

public class VerifyResultCallback implements ApiCallback {
    public final NfcRechargeViewModel viewModel;

    public VerifyResultCallback(NfcRechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String error) {
        viewModel.verified.postValue(false);
    }

    @Override
    public void onSuccess(String data) {
        viewModel.verified.postValue(true);
    }
}
