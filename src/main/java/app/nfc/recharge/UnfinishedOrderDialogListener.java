/*
 * Handles the dialog that UnfinishedOrderObserver shows when the card could not be read for a
 * pending order. Cancel shows a blocking dialog, stores a fixed failure reason, clears
 * pendingWrite and confirms with "0". Confirm reads the card again with cardIndex and, on success,
 * closes the dialog and continues through checkGreyListThenRecharge.
 */
package app.nfc.recharge;

import app.common.DialogUtil;
import app.common.ToastMessages;
import app.dialog.CustomConfirmDialog;

/**
 * 处理未完成的充值订单
 */
public class UnfinishedOrderDialogListener implements CustomConfirmDialog.CustomConfirmListener {
    public final NfcRechargeFragment owner;
    /**
     * The entered amount converted by yuanToCent in UnfinishedOrderObserver, reused as the
     * readBlock argument on every retry.
     */
    public final int cardIndex;
    public final CustomConfirmDialog dialog;

    public UnfinishedOrderDialogListener(NfcRechargeFragment owner, int cardIndex, CustomConfirmDialog dialog) {
        this.owner = owner;
        this.cardIndex = cardIndex;
        this.dialog = dialog;
    }

    @Override  // cancel
    public void cancel() {
        NfcRechargeFragment owner = this.owner;
        int zeroIndex = NfcRechargeFragment.ZERO_INDEX;
        DialogUtil.showDialogDelayed(owner.requireActivity(), false);
        owner.failReason = "\u7528\u6237\u9009\u62e9\u9000\u6b3e";
        // Clearing pendingWrite makes CardWriteResultObserver show failReason instead of success.
        owner.pendingWrite = false;
        owner.viewModel.confirmRecharge("0");
    }

    @Override  // ok
    public void makeSure() {
        NfcRechargeFragment owner = this.owner;
        int zeroIndex = NfcRechargeFragment.ZERO_INDEX;
        if (owner.getNfcActivity().readBlock(this.cardIndex) == null) {
            // After a failed read the dialog stays open, so the card can be placed again and the
            // button pressed once more.
            ToastMessages.showWarningToast("\u5199\u5361\u65ad\u5f00\uff0c\u8bf7\u5c06\u5361\u7247\u8d34\u5728\u624b\u673a\u8bfb\u5361\u533a");
        } else {
            this.dialog.dismiss();
            this.owner.checkGreyListThenRecharge();
        }
    }
}
