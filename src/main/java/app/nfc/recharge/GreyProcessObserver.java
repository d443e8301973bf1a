package app.nfc.recharge;

import androidx.lifecycle.Observer;

import app.common.ToastMessages;
import app.request.state.RequestState;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;

import okhttp3.Call;

import okio.ByteString;

/**
 * On true, this submits all grey records read from the card with the current deal counter. On
 * false, it goes straight to the transfer step.
 */
public final class GreyProcessObserver implements Observer {
  public final RechargeFragment viewModel;

  @Override
  public final void onChanged(Object value) {
    RechargeFragment fragment = this.viewModel;
    if (((Boolean) value).booleanValue()) {
      String tradeList = fragment.getHostActivity().getGreyCardNo();
      // The block gives the deal counter in bytes 4–5. It is read for the transfer amount and kept as
      // cardData: a new read starts a new load on the card, so startTransfer must use this one. If the
      // card has been lost, the flow stops here with a toast and sends no request.
      ByteString block = fragment.cardData = fragment.getHostActivity().readBlock(fragment.amount);
      if (block != null) {
        int cardDealCount = Integer.parseInt(block.substring(4, 6).hex(), 16);
        NfcRechargeViewModel model = fragment.viewModel;
        String cardNo = fragment.cardNo;
        ((NFCLauncherActivity) model.lifecycleOwner).startLoading();
        JSONObject params = new JSONObject();
        params.put("cardNo", cardNo);
        params.put("tradeList", JSON.parseArray(tradeList));
        params.put("cardDealCount", Integer.valueOf(cardDealCount));
        // As with the recharge create request, the running Call is stored on the model's request
        // state and published.
        Call call = APIClient.getInstance().httpPost("/trade/grey/process", params
                , new TradeStatusCallback(model), true);
        RequestState state = model.state;
        state.state = 5;
        state.call = call;
        model.stateLiveData.postValue(state);
      } else {
        ToastMessages.showWarningToast("卡片断开，请将卡片贴在手机读卡区");
      }
    } else {
      fragment.startTransfer();
    }
  }

  public GreyProcessObserver(RechargeFragment viewModel) {
    this.viewModel = viewModel;
  }
}
