/*
 * Starts the bus-type rule check for the activity's card number. It shows loading on the
 * activity's UpgradeViewModel and posts the card number asynchronously with a
 * CheckBusTypeCallback, which reports into that same view model. It then publishes the pending
 * call through the view model's request state.
 */
package app.nfc.cardupgrade;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.nfc.carddiscountup.NFCCardDiscountUpgradeActivity;

import app.request.state.RequestState;

import okhttp3.Call;

public final class BusTypeCheckTask implements Runnable {
    public final NFCCardDiscountUpgradeActivity activity;

    @Override
    public final void run() {
        NFCCardDiscountUpgradeActivity activity = this.activity;
        UpgradeViewModel upgradeViewModel = activity.upgradeViewModel;
        String str = activity.cardNumber;
        upgradeViewModel.showLoading();
        JSONObject json = new JSONObject();
        json.put("cardNo", str);
        Call httpPost = APIClient.getInstance().httpPost("/card/bustype/checkBusTypeRule", json, new CheckBusTypeCallback(upgradeViewModel), true);
        RequestState requestState = upgradeViewModel.state;
        // The view model's own RequestState is changed in place and posted again, so stateLiveData
        // observers receive that same instance carrying state 5 and the pending call.
        requestState.state = 5;
        requestState.call = httpPost;
        upgradeViewModel.stateLiveData.postValue(requestState);
    }

    public BusTypeCheckTask(NFCCardDiscountUpgradeActivity activity) {
        this.activity = activity;
    }
}
