/*
 * Checks the card write reported through tradeCache and, when it passes, confirms the transfer
 * with the server. An empty value, or a balance that differs from the old balance plus amount,
 * sends the fragment to the fail page with a reason. Otherwise the new balance is kept and a
 * confirm request carrying the current transferId is posted.
 */
package app.nfc.recharge;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;

import okhttp3.Call;

import app.request.state.RequestState;
import app.common.DialogUtil;
import app.pool.AppUtils;

public final class TransferWriteResultObserver implements Observer<String> {
    public final RechargeFragment owner;

    public TransferWriteResultObserver(RechargeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(final String s) {
        RechargeFragment fragment = owner;
        // The loading indicator is closed first on every path, including both failures.
        fragment.getHostActivity().dismissLoading();
        if (AppUtils.isEmpty(s)) {
            fragment.failReason = "读卡失败，请重新贴卡读取";
            fragment.showFailPage();
        } else {
            int oldBalance = AppUtils.yuanToCent(fragment.balance);
            // Example: if yuanToCent gives 1000 for the old balance and amount is 500, only a
            // read-back that converts to 1500 passes.
            int expectedBalance = fragment.amount + oldBalance;
            // 写卡后余额须等于原余额加圈存金额
            if (AppUtils.yuanToCent(s) != expectedBalance) {
                fragment.failReason = "写卡失败，请重新贴卡读取";
                fragment.showFailPage();
            } else {
                DialogUtil.showDialogDelayed(fragment.requireActivity(), false);
                fragment.newBalance = s;
                fragment.written = true;
                NfcRechargeViewModel model = fragment.viewModel;
                JSONObject object = new JSONObject();
                object.put("orgId", "1001");
                object.put("merchantNo", "MERCHANT_NO_PLACEHOLDER");
                // This reads whatever transferId holds now, so it must already carry the id of the
                // transfer being confirmed.
                object.put("transferId", model.transferId.getValue());
                object.put("writeResult", "1");
                Call call = APIClient.getInstance().httpPost("/trade/transfer/confirm", object, new VerifyResultCallback(model), true);
                RequestState state = model.state;
                state.state = 5;
                state.call = call;
                model.stateLiveData.postValue(state);
            }
        }
    }
}
