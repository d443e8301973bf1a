/*
 * Handles the two buttons of the confirm dialog for an interrupted recharge. Cancel closes the
 * dialog, shows a blocking dialog, stores a fixed failure reason and confirms with "0". Confirm
 * first checks that the card can still be read, then queries the grey-record list, whose answer
 * GreyListCallback handles.
 */
package app.nfc.recharge;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;

import app.common.DialogUtil;
import app.common.ToastMessages;
import app.dialog.CustomConfirmDialog;
import app.pool.AppUtils;

/**
 * 弹窗按钮处理：退款或继续充值写卡
 */
public class RechargeDialogListener implements CustomConfirmDialog.CustomConfirmListener {
    public final NfcRechargeFragmentBase owner;
    public final CustomConfirmDialog dialog;

    public RechargeDialogListener(NfcRechargeFragmentBase owner, CustomConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override  // 取消
    public void cancel() {
        this.dialog.dismiss();
        NfcRechargeFragmentBase fragment = this.owner;
        int placeholder = NfcRechargeFragmentBase.placeholder;
        DialogUtil.showDialogDelayed(fragment.requireActivity(), false);
        fragment.failReason = "\u7528\u6237\u9009\u62e9\u9000\u6b3e";
        fragment.rechargeCancelled = false;
        fragment.viewModel.confirmRecharge("0");
    }

    @Override  // 确定
    public void makeSure() {
        NfcRechargeFragmentBase owner = this.owner;
        int placeholder = NfcRechargeFragmentBase.placeholder;
        // readBlock receives the recharge amount converted by yuanToCent. A null result shows a
        // warning toast and leaves the dialog open for another try.
        if (owner.getLauncherActivity().readBlock(AppUtils.yuanToCent(this.owner.rechargeAmount)) == null) {
            ToastMessages.showWarningToast("\u5199\u5361\u65ad\u5f00\uff0c\u8bf7\u5c06\u5361\u7247\u8d34\u5728\u624b\u673a\u8bfb\u5361\u533a");
            return;
        }
        this.dialog.dismiss();
        NfcRechargeFragmentBase current = this.owner;
        // The blocking dialog stays up until a callback further down the chain dismisses it.
        DialogUtil.showDialogDelayed(current.requireActivity(), false);
        JSONObject greyJson = new JSONObject();
        greyJson.put("cardNo", current.cardInfo.getCardNo());
        // Asks only for records with status "0" belonging to the current card.
        greyJson.put("status", "0");
        APIClient.getInstance().httpGet("/trade/grey/list", greyJson, new GreyListCallback(current));
    }
}
