/*
 * Checks the card balance read back after a write. It hides the loading indicator and fails if the
 * value is empty. Otherwise it compares the value, converted with yuanToCent, against the stored
 * balance plus the entered amount. On a match it shows a blocking dialog, keeps the new balance,
 * sets pendingWrite and confirms the recharge with "1".
 */
package app.nfc.recharge;

import app.common.DialogUtil;
import app.pool.AppUtils;

/**
 * 写卡完成
 */
public final class CardReadObserver implements androidx.lifecycle.Observer {
    public final /* synthetic */ NfcRechargeFragment owner;

    public /* synthetic */ CardReadObserver(NfcRechargeFragment owner) {
        this.owner = owner;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        String balance;
        NfcRechargeFragment owner = this.owner;
        balance = (String) obj;
        int index = NfcRechargeFragment.ZERO_INDEX;
        owner.getNfcActivity().dismissLoading();
        if (AppUtils.isEmpty(balance)) {
            owner.showFailure("\u8bfb\u5361\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u8d34\u5361\u8bfb\u53d6");
            return;
        }
        int yuanToCent = AppUtils.yuanToCent(owner.balance);
        int yuanToCent2 = AppUtils.yuanToCent(owner.amountText);
        // Example: if the stored balance converts to 1000 and the amount to 500, the card must
        // read back as 1500, and any other value is treated as a failed write.
        int cacheItem = yuanToCent2 + yuanToCent;
        int yuanToCent3 = AppUtils.yuanToCent(balance);
        if (yuanToCent3 != cacheItem) {
            owner.showFailure("\u5199\u5361\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u8d34\u5361\u8bfb\u53d6");
            return;
        }
        DialogUtil.showDialogDelayed(owner.requireActivity(), false);
        owner.balanceAfter = balance;
        owner.pendingWrite = true;
        owner.viewModel.confirmRecharge("1");
    }
}
