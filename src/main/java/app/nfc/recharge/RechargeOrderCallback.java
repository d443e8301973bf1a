/*
 * Handles the reply to the partly-processing request that processPartlyRecharge sends. It parses
 * the response into an NFCPartlyItem and stores the card and deal numbers on the fragment for the
 * result pages. It then looks up the recharge order by deal number and hands the deal number and
 * amount to TradeOrderCallback for checking.
 */
package app.nfc.recharge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.NFCPartlyItem;

import java.util.Objects;

import app.common.DialogUtil;
import app.request.callback.ApiCallback;

/**
 * 充值订单
 */
public class RechargeOrderCallback implements ApiCallback {
    public final NfcRechargeFragmentBase fragment;

    public RechargeOrderCallback(NfcRechargeFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override  // failure
    public void onFailure(String str) {
        DialogUtil.dismissDialogDelayed();
        fragment.navigateToFailure(str);
    }

    @Override  // success
    public void onSuccess(String response) {
        try {
            NFCPartlyItem partlyItem = JSON.parseObject(response, NFCPartlyItem.class);
            if (partlyItem != null) {
                String jsonPlain = JSON.toJSONString(partlyItem);
                // These are set before the order lookup, so any later failure page already shows
                // them.
                this.fragment.cardNo = partlyItem.getCardNo();
                this.fragment.dealNo = partlyItem.getDealNo();
                NfcRechargeFragmentBase target = this.fragment;

                String dealNo = partlyItem.getDealNo();
                // amt must be a plain integer string; a decimal value or null throws
                // NumberFormatException, which the catch below turns into a failure.
                int amt = Integer.parseInt(partlyItem.getAmt());

                Objects.requireNonNull(target);
                JSONObject requestJson = new JSONObject();
                // The request carries a fixed orgId and the deal number as rechargeId.
                requestJson.put("orgId", "1001");
                requestJson.put("rechargeId", dealNo);
                String requestText = JSON.toJSONString(requestJson);
                APIClient.getInstance().httpGet("/trade/recharge/get", requestJson, new TradeOrderCallback(target, dealNo, amt));
            } else {
                onFailure("\u5904\u7406\u7070\u8bb0\u5f55\u6570\u636e\u4e3a\u7a7a\uff0c\u5145\u503c\u5931\u8d25");
            }
        } catch (Exception e) {
            // Any exception, including a JSON parse error, is reported with one fixed message
            // instead of the exception text.
            onFailure("\u5904\u7406\u7070\u8bb0\u5f55\u5931\u8d25\uff0c\u5145\u503c\u5931\u8d25");
        }
    }
}
