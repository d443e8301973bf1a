/*
 * Starts writing the card once MAC data arrives. A null MacInfo or a cleared clickEnabled flag
 * shows a write failure. Otherwise the flag is cleared, a toast is shown, and the activity writes
 * with the MAC and the joined date and time strings.
 */
package app.nfc.recharge;

import com.melvitix.jhsmk.bean.MacInfo;

import app.common.WarningToast;

/**
 * 写卡信息
 */
public final class WriteCardObserver implements androidx.lifecycle.Observer {
    public final /* synthetic */ NfcRechargeFragment owner;

    public /* synthetic */ WriteCardObserver(NfcRechargeFragment owner) {
        this.owner = owner;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        NfcRechargeFragment owner = this.owner;
        MacInfo info = (MacInfo) obj;
        int zeroIndex = NfcRechargeFragment.ZERO_INDEX;
        if (info == null || !owner.clickEnabled) {
            owner.showFailure("\u5199\u5361\u5931\u8d25");
            return;
        }
        // Cleared before the write, so a second MAC delivery reports failure instead of writing
        // twice.
        owner.clickEnabled = false;
        WarningToast.showWarning("\u5f00\u59cb\u5199\u5361...");
        owner.getNfcActivity().writeCard(info.getMac(), info.getTrdate() + info.getTrtime());
    }
}
