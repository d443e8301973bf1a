/*
 * Starts the card information lookup when a new Integer arrives. It stores the value as retryCount
 * and posts the activity's cardNo to the card-info endpoint with a CardInfoCallback for the view
 * model. It then publishes the pending call through the model's request state.
 */
package app.nfc.recharge;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;

import okhttp3.Call;

import app.request.state.RequestState;

public final class CardNoObserver implements Observer<Integer> {
    public final NFCLauncherActivity activity;

    public CardNoObserver(NFCLauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Integer integer) {
        NFCLauncherActivity activity = this.activity;
        // Set before the request because CardInfoLookupObserver reads retryCount when the lookup result
        // arrives.
        activity.retryCount = integer;
        NfcRechargeViewModel model = activity.viewModel;
        String cardNo = activity.cardNo;
        JSONObject object = new JSONObject();
        object.put("cardNo", cardNo);
        Call call = APIClient.getInstance().httpPost("/card/cardinfo/findcardinfobycardno", object, new CardInfoCallback(model), true);
        // The same RequestState object is changed and posted again, so observers of stateLiveData
        // see state 5 together with the call just made.
        RequestState state = model.state;
        state.state = 5;
        state.call = call;
        model.stateLiveData.postValue(state);
    }
}
