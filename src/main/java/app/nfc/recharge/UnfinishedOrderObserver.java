/*
 * Handles the result of the unfinished-order query. When it is true, the observer tries to read
 * the card with the entered amount converted by yuanToCent. A readable card goes straight to
 * checkGreyListThenRecharge; otherwise a non-cancelable dialog offers to write the card or refund,
 * and UnfinishedOrderDialogListener handles the choice. A false result shows a plain failure.
 */
package app.nfc.recharge;

import java.util.Objects;

import okio.ByteString;

import app.dialog.CustomConfirmDialog;
import app.pool.AppUtils;

/**
 * 查询用户是否有未完成订单
 */
public final class UnfinishedOrderObserver implements androidx.lifecycle.Observer {
    public final /* synthetic */ NfcRechargeFragment owner;

    public /* synthetic */ UnfinishedOrderObserver(NfcRechargeFragment owner) {
        this.owner = owner;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        NfcRechargeFragment owner = this.owner;
        Boolean greyListPresent = (Boolean) obj;
        int zeroIndex = NfcRechargeFragment.ZERO_INDEX;
        Objects.requireNonNull(owner);
        String statusLog = "\u67e5\u8be2\u8ba2\u5355\u72b6\u6001222\uff1a" + greyListPresent;
        // Unboxing throws NullPointerException if a null Boolean is posted.
        if (greyListPresent) {
            int cacheItem = AppUtils.yuanToCent(owner.amountText);
            ByteString block = owner.getNfcActivity().readBlock(cacheItem);
            if (block != null) {
                owner.checkGreyListThenRecharge();
            } else {
                CustomConfirmDialog confirmDialog2 = new CustomConfirmDialog(
                        "\u6e29\u99a8\u63d0\u793a",
                        "\u60a8\u6709\u4e00\u7b14\u672a\u5b8c\u6210\u7684\u5145\u503c\u8ba2\u5355\uff0c\u8bf7\u9009\u62e9\u9000\u6b3e\u6216\u8005\u7ee7\u7eed\u5145\u503c\u5199\u5361\uff1f\u82e5\u7ee7\u7eed\u5145\u503c\uff0c\u8bf7\u5c06\u5361\u7247\u8d34\u5728\u624b\u673a\u8bfb\u5361\u533a\u3002",
                        "\u5145\u503c\u5199\u5361",
                        "\u9000\u6b3e");
                confirmDialog2.showDialog();
                // With cancel disabled, the dialog can close only through one of its two buttons.
                confirmDialog2.setCancelable(false);
                // The listener keeps the same cacheItem, so a retry reads the card with the same
                // argument.
                confirmDialog2.listener = new UnfinishedOrderDialogListener(owner, cacheItem, confirmDialog2);
            }
        } else {
            owner.showFailure("\u5145\u503c\u5931\u8d25");
        }
    }
}
