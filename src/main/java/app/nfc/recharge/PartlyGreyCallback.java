/*
 * Handles the processPartly reply. It parses an NFCPartlyItem and passes its dealNo and its
 * amount, parsed as int, to queryRechargeOrder. A null item or any exception, including a
 * non-numeric amount, ends in showFailure.
 */
package app.nfc.recharge;

import app.common.DialogUtil;
import app.request.callback.ApiCallback;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.bean.NFCPartlyItem;

public class PartlyGreyCallback implements ApiCallback {

    public final NfcRechargeFragment fragment;

    public PartlyGreyCallback(NfcRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.dismissDialogDelayed();
        fragment.showFailure(errorMsg);
    }

    @Override
    public void onSuccess(String result) {
        try {
            NFCPartlyItem item = JSON.parseObject(result, NFCPartlyItem.class);
            if (item != null) {
                JSON.toJSONString(item);
                NfcRechargeFragment.queryRechargeOrder(fragment, item.getDealNo(), Integer.parseInt(item.getAmt()));
            } else {
                onFailure("处理灰记录数据为空，充值失败");
            }
        } catch (Exception e) {
            // The exception's own message is dropped, and a fixed reason is shown instead.
            onFailure("处理灰记录失败，充值失败");
        }
    }
}
