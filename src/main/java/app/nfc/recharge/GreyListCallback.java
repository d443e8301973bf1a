/*
 * Handles the answer to the grey-record list query that RechargeDialogListener.makeSure sends. A
 * non-empty JSON array leads to re-reading the card, checking that it is the same card, reading
 * block 0 and submitting the partly-recharge request. Every other outcome, including any
 * exception, goes to onFailure, which closes the delayed dialog and opens the failure page.
 */
package app.nfc.recharge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okio.ByteString;

import app.common.DialogUtil;
import app.request.callback.ApiCallback;

/**
 * 查询灰记录
 */
public class GreyListCallback implements ApiCallback {
    public final NfcRechargeFragmentBase fragment;

    public GreyListCallback(NfcRechargeFragmentBase fragment) {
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
            if (JSON.parseArray(response, JSONObject.class).size() > 0) {  // 灰记录不为空
                NfcRechargeFragmentBase owner = this.fragment;
                int placeholder = NfcRechargeFragmentBase.placeholder;
                // readCardInfo must succeed before the card numbers are compared, and a false
                // result ends in a failure.
                if (owner.getLauncherActivity().readCardInfo()) {
                    NfcRechargeFragmentBase current = this.fragment;
                    // The card number loaded earlier into cardInfo must equal the one the activity
                    // reports now, so the grey records are processed for the same physical card.
                    if (current.cardInfo.getCardNo().equals(current.getLauncherActivity().getCardNo())) {
                        String tradeList = current.getLauncherActivity().getGreyCardNo();

                        ByteString block = current.getLauncherActivity().readBlock(0);
                        // readBlock can return null, and that case is reported before any byte
                        // offsets are taken.
                        if (block == null) {
                            onFailure("\u5361\u7247\u65ad\u5f00\uff0c\u5145\u503c\u5931\u8d25");
                            return;
                        }
                        ByteString hexString = block.substring(4, 6);
                        // Bytes 4 and 5 are hex-encoded and parsed in base 16, so bytes 0x00 0x2A
                        // give 42, which is sent as the card deal count.
                        int parseInt = Integer.parseInt(hexString.hex(), 16);
                        NfcRechargeFragmentBase target = this.fragment;
                        NfcRechargeFragmentBase.processPartlyRecharge(target,
                                target.cardInfo.getCardNo(), tradeList, parseInt);
                    } else {
                        onFailure("\u4e24\u5f20\u5361\u7247\u4e0d\u4e00\u6837\uff0c\u5145\u503c\u5931\u8d25");
                    }
                } else {
                    onFailure("\u5361\u7247\u65ad\u5f00\uff0c\u5145\u503c\u5931\u8d25");
                }
            } else {
                onFailure("\u7070\u8bb0\u5f55\u4e3a\u7a7a\uff0c\u5145\u503c\u5931\u8d25");
            }
        } catch (Exception e) {
            // Parse errors, a null card number, a block shorter than 6 bytes and invalid tradeList
            // JSON all end here, with the exception message as the reason.
            onFailure(e.getMessage());
        }
    }
}
