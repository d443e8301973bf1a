/*
 * Handles the response to the partial grey processing request. It closes the loading view and
 * publishes an NFCPartlyItem on the view model's partlyItem LiveData.
 */
package app.nfc.recharge;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.bean.NFCPartlyItem;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;

import app.common.ToastMessages;
import app.request.callback.ApiCallback;

public class PartlyItemCallback implements ApiCallback {
    public final NfcRechargeViewModel viewModel;

    public PartlyItemCallback(NfcRechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String error) {
        ((NFCLauncherActivity) viewModel.lifecycleOwner).dismissLoading();
        // On a request failure only a toast is shown and partlyItem is not posted, so observers
        // see no change.
        ToastMessages.showWarningToast(error);
    }

    @Override
    public void onSuccess(String data) {
        ((NFCLauncherActivity) viewModel.lifecycleOwner).dismissLoading();
        try {
            NFCPartlyItem partlyItem = JSON.parseObject(data, NFCPartlyItem.class);
            viewModel.partlyItem.postValue(partlyItem);
        } catch (Exception e) {
            // On a parse failure null is posted, which PartlyItemObserver treats as a signal to go
            // back to the card step.
            viewModel.partlyItem.postValue(null);
        }
    }
}
