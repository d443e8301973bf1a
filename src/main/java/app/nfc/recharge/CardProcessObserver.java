/*
 * Reacts to a boolean flag about processing grey records on the card. On true it reads the grey
 * trade list and block 0 from the launcher activity and posts them with the card number to
 * "/trade/grey/processPartly". The response goes through PartlyItemCallback and
 * PartlyItemObserver. On false it returns the fragment to the card step.
 */
package app.nfc.recharge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;

import okhttp3.Call;

import okio.ByteString;

import app.common.ToastMessages;

public final class CardProcessObserver implements androidx.lifecycle.Observer {
    public final NfcRechargeFragmentBase fragment;

    public CardProcessObserver(final NfcRechargeFragmentBase fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final NfcRechargeFragmentBase fragment = this.fragment;
        final boolean booleanValue = (boolean) o;
        int placeholder = NfcRechargeFragmentBase.placeholder;
        if (booleanValue) {
            final String greyCardNo = fragment.getLauncherActivity().getGreyCardNo();
            // A null block means the card could not be read. In that case no request is sent and
            // the user is asked to place the card on the reading area again.
            final ByteString readBlock = fragment.getLauncherActivity().readBlock(0);
            if (readBlock != null) {
                // Bytes 4 and 5 of block 0 are read as one big-endian hex number and sent as
                // cardDealCount. For example, 0x01 0x0F gives "010f", which is 271.
                final int int16 = Integer.parseInt(readBlock.substring(4, 6).hex(), 16);
                final NfcRechargeViewModel viewModel = fragment.viewModel;
                final String cardNo = fragment.cardInfo.getCardNo();
                ((NFCLauncherActivity) viewModel.lifecycleOwner).startLoading();
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("cardNo", cardNo);
                // getGreyCardNo must return a JSON array string, because it is parsed into the
                // tradeList array.
                jsonObject.put("tradeList", JSON.parseArray(greyCardNo));
                jsonObject.put("cardDealCount", int16);
                final String string = jsonObject.toJSONString();
                final Call httpPost = APIClient.getInstance().httpPost("/trade/grey/processPartly", jsonObject, new PartlyItemCallback(viewModel), true);
                // The pending Call is recorded in the shared state with state 5 and republished,
                // the same way the view model's own request methods do it.
                viewModel.state.state = 5;
                viewModel.state.call = httpPost;
                viewModel.stateLiveData.postValue(viewModel.state);
            } else {
                ToastMessages.showWarningToast("卡片断开，请将卡片贴在手机读卡区");
            }
        } else {
            fragment.resetToCardStep();
        }
    }
}
