/*
 * Checks the fetched recharge order before the card write. The dealNo must equal the view model's
 * rechargeId, the amount must equal the entered amount converted with yuanToCent, and the first
 * payInfoList entry must have payStatus "20". If all pass, it re-reads the card and calls swapMac
 * with the counter, the hex strings from the block and the converted amounts. Any other result,
 * including an empty payInfoList that makes get(0) throw, goes to showFailure.
 */
package app.nfc.recharge;

import app.common.DialogUtil;
import app.pool.AppUtils;
import app.request.callback.ApiCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import okio.ByteString;

public class RechargeQueryCallback implements ApiCallback {

    public final NfcRechargeFragment fragment;

    public final int amount;

    public final String dealNo;

    public RechargeQueryCallback(NfcRechargeFragment fragment, String dealNo, int amount) {
        this.fragment = fragment;
        this.dealNo = dealNo;
        this.amount = amount;
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.dismissDialogDelayed();
        fragment.showFailure(errorMsg);
    }

    @Override
    public void onSuccess(String result) {
        // The dialog is dismissed at once, even on the success path where swapMac follows.
        DialogUtil.dismissDialogDelayed();
        try {
            if (AppUtils.isEmpty(result)) {
                onFailure("查询订单结果为空，充值失败");
            } else {
                List<JSONObject> payInfoList = JSON.parseObject(result).getJSONArray("payInfoList").toJavaList(JSONObject.class);
                int amount1 = AppUtils.yuanToCent(fragment.amountText);
                if (fragment.viewModel.rechargeId.getValue() != null && fragment.viewModel.rechargeId.getValue().equals(dealNo)) {
                    if (amount == amount1 && payInfoList.get(0) != null && "20".equals(payInfoList.get(0).getString("payStatus"))) {
                        // A fresh read, so the counter and the hex values belong to the card as it
                        // is now, not to an earlier read.
                        ByteString b = fragment.getNfcActivity().readBlock(amount1);
                        if (b != null) {
                            // Bytes 8–11 and 12–15 are sent as hex text; bytes 4–5 give the
                            // counter, sent both as int and as string.
                            String unterm = b.substring(8, 12).hex();
                            int cardDealCount = Integer.parseInt(b.substring(4, 6).hex(), 16);
                            String mac = b.substring(12, 16).hex();
                            fragment.viewModel.swapMac(fragment.cardNo, AppUtils.yuanToCent(fragment.amountText), cardDealCount, AppUtils.yuanToCent(fragment.balance), unterm, String.valueOf(cardDealCount), mac);
                        } else {
                            onFailure("卡片断开，充值失败");
                        }

                    } else {
                        onFailure("订单失效，充值失败");
                    }
                } else {
                    onFailure("订单失效，充值失败");
                }
            }
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }
}
