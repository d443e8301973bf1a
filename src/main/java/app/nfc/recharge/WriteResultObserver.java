/*
 * Checks the balance read back from the card after a write. An empty reading or a balance that
 * does not equal the old balance plus the recharge amount goes to a failure page. A match stores
 * the new balance, sets rechargeCancelled and confirms the recharge to the backend with "1".
 */
package app.nfc.recharge;

import app.common.DialogUtil;
import app.pool.AppUtils;

public final class WriteResultObserver implements androidx.lifecycle.Observer {
    public final NfcRechargeFragmentBase fragment;

    public WriteResultObserver(final NfcRechargeFragmentBase fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final NfcRechargeFragmentBase fragment = this.fragment;
        final String s = (String) o;
        int placeholder = NfcRechargeFragmentBase.placeholder;
        fragment.getLauncherActivity().dismissLoading();
        // An empty value means the card could not be read back at all, which is reported
        // separately from a wrong balance.
        if (AppUtils.isEmpty(s)) {
            fragment.navigateToFailure("读卡失败，请重新贴卡读取");
        } else {
            final int yuanToCent = AppUtils.yuanToCent(fragment.cardInfo.getBalance());
            // All three values are compared in cents. For example, if the old balance converts to
            // 1000 and rechargeAmount to 5000, the card must read a value that converts to 6000.
            final int n = AppUtils.yuanToCent(fragment.rechargeAmount) + yuanToCent;
            if (AppUtils.yuanToCent(s) != n) {
                fragment.navigateToFailure("写卡失败，请重新贴卡读取");
            } else {
                DialogUtil.showDialogDelayed(fragment.requireActivity(), false);
                fragment.balance = s;
                // rechargeCancelled decides which page RechargeStartObserver opens. Setting it
                // here leads to the success page.
                fragment.rechargeCancelled = true;
                fragment.viewModel.confirmRecharge("1");
            }
        }
    }
}
