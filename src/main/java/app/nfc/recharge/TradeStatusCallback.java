/*
 * Closes the loading view and marks the recharge as successful when the trade request succeeds,
 * without reading the response body. Step 3 posts to rechargeSuccessCity, and any other step posts
 * to rechargeSuccess. Failures only show a toast.
 */
package app.nfc.recharge;

import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;

import app.common.ToastMessages;
import app.request.callback.ApiCallback;

public class TradeStatusCallback implements ApiCallback {
    public final NfcRechargeViewModel viewModel;

    public TradeStatusCallback(NfcRechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String error) {
        ((NFCLauncherActivity) viewModel.lifecycleOwner).dismissLoading();
        ToastMessages.showWarningToast(error);
    }

    @Override
    public void onSuccess(String data) {
        ((NFCLauncherActivity) viewModel.lifecycleOwner).dismissLoading();
        try {
            int step = ((NFCLauncherActivity) viewModel.lifecycleOwner).step;
            if (step == 3) {
                viewModel.rechargeSuccessCity.postValue(true);
            } else {
                viewModel.rechargeSuccess.postValue(true);
            }
        } catch (Exception e) {
            // Only a failure to read step can reach this catch. onFailure then closes the loading
            // view a second time and shows the message.
            onFailure(e.getMessage());
        }
    }
}
