/*
 * Checks the recharge order found by RechargeOrderCallback's lookup. It accepts the order only
 * when three things hold: the view model's rechargeId equals this deal number, the order amount
 * equals the fragment's converted recharge amount, and the first payment entry has payStatus "20".
 * It then reads the card block and passes values taken from it to swapMac on the view model. Every
 * other case ends on the failure page.
 */
package app.nfc.recharge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import okio.ByteString;

import app.common.DialogUtil;
import app.pool.AppUtils;
import app.request.callback.ApiCallback;

public class TradeOrderCallback implements ApiCallback {
    /**
     * dealNo and amount come from the partly-recharge response and are checked against the view
     * model and the fragment.
     */
    public final String dealNo;
    public final NfcRechargeFragmentBase fragment;
    public final int amount;

    public TradeOrderCallback(NfcRechargeFragmentBase fragment, String dealNo, int amount) {
        this.fragment = fragment;
        this.dealNo = dealNo;
        this.amount = amount;
    }

    @Override  // failure
    public void onFailure(String str) {
        DialogUtil.dismissDialogDelayed();
        fragment.navigateToFailure(str);
    }

    @Override  // success
    public void onSuccess(String response) {
        // The dialog is dismissed up front on success too, so the steps below run without it.
        DialogUtil.dismissDialogDelayed();
        try {
            if (AppUtils.isEmpty(response)) {
                onFailure("\u67e5\u8be2\u8ba2\u5355\u7ed3\u679c\u4e3a\u7a7a\uff0c\u5145\u503c\u5931\u8d25");
            } else {
                JSONObject jsonObject = JSON.parseObject(response);
                // A missing payInfoList throws NullPointerException here, and an empty list makes
                // get(0) throw. Both are caught below and reported with the exception message.
                List<JSONObject> payInfoList = jsonObject.getJSONArray("payInfoList").toJavaList(JSONObject.class);
                int yuanToCent = AppUtils.yuanToCent(this.fragment.rechargeAmount);
                // Example: a recharge amount converting to 5000 with amount 5000 passes, while
                // 4999, or a rechargeId that is null or different, gets the same message as a
                // wrong pay status.
                if (this.fragment.viewModel.rechargeId.getValue() != null
                        && this.fragment.viewModel.rechargeId.getValue().equals(this.dealNo)
                        && this.amount == yuanToCent) {
                    if (payInfoList.get(0) != null && "20".equals(payInfoList.get(0).getString("payStatus"))) {
                        // readBlock receives the converted amount, and null means the card could
                        // not be read.
                        ByteString block = this.fragment.getLauncherActivity().readBlock(yuanToCent);
                        if (block != null) {
                            // Bytes 8–11 and 12–15 are sent as hex strings. Bytes 4–5 parsed in
                            // base 16 give the deal count, which is sent both as an int and as a
                            // decimal string: bytes 0x01 0x00 give 256 and "256".
                            ByteString jsonStr2 = block.substring(8, 12);
                            String jsonStr2str = jsonStr2.hex();
                            ByteString jsonStr3 = block.substring(4, 6);
                            int DealCount = Integer.parseInt(jsonStr3.hex(), 16);
                            ByteString jsonStr4 = block.substring(12, 16);
                            String jsonStr5 = jsonStr4.hex();
                            NfcRechargeFragmentBase target = this.fragment;
                            // The amount and the card's stored balance both go through yuanToCent,
                            // the same conversion used in the comparison above.
                            target.viewModel.swapMac(
                                    target.cardInfo.getCardNo(),
                                    AppUtils.yuanToCent(this.fragment.rechargeAmount),
                                    DealCount,
                                    AppUtils.yuanToCent(this.fragment.cardInfo.getBalance()),
                                    jsonStr2str, String.valueOf(DealCount), jsonStr5);
                        } else {
                            onFailure("\u5361\u7247\u65ad\u5f00\uff0c\u5145\u503c\u5931\u8d25");
                        }
                    } else {
                        onFailure("\u8ba2\u5355\u5931\u6548\uff0c\u5145\u503c\u5931\u8d25");
                    }
                } else {
                    onFailure("\u8ba2\u5355\u5931\u6548\uff0c\u5145\u503c\u5931\u8d25");
                }
            }
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }
}
