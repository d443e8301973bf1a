/*
 * Turns a card-info response into a CardInfoItem and publishes it on the view model's cardInfo
 * LiveData. Request errors and parse errors both end as a warning toast, and in those cases
 * nothing is posted.
 */
package app.nfc.recharge;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.bean.CardInfoItem;

import app.common.ToastMessages;
import app.request.callback.ApiCallback;

public class CardInfoCallback implements ApiCallback {
    public final NfcRechargeViewModel viewModel;

    public CardInfoCallback(NfcRechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String error) {
        ToastMessages.showWarningToast(error);
    }

    @Override
    public void onSuccess(String data) {
        try {
            // If the body is not valid JSON for CardInfoItem, fastjson throws here and the catch
            // shows the exception message.
            CardInfoItem item = JSON.parseObject(data, CardInfoItem.class);
            viewModel.cardInfo.postValue(item);
        } catch (Exception e) {
            ToastMessages.showWarningToast(e.getMessage());
        }
    }
}
