/*
 * Closes the loading view and publishes the transferId taken from the response. Failed requests
 * and parse errors both post null, so an observer treats null as "no transfer id".
 */
package app.nfc.recharge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;

import app.request.callback.ApiCallback;

public class TransferIdCallback implements ApiCallback {
    public final NfcRechargeViewModel viewModel;

    public TransferIdCallback(NfcRechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String error) {
        ((NFCLauncherActivity) viewModel.lifecycleOwner).dismissLoading();
        viewModel.transferId.postValue(null);
    }

    @Override
    public void onSuccess(String data) {
        ((NFCLauncherActivity) viewModel.lifecycleOwner).dismissLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(data);
            // A missing transferId key gives null, which looks the same as a failure to observers.
            String transferId = jsonObject.getString("transferId");
            viewModel.transferId.postValue(transferId);
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }
}
