/*
 * Counterpart of WriteCardObserver for NfcRechargeFragmentBase, bound to macInfoCity in
 * createDataSource. writeReady allows one write, and a null MacInfo or a later delivery navigates
 * to the failure page.
 */
package app.nfc.recharge;

import com.melvitix.jhsmk.bean.MacInfo;

import app.common.WarningToast;

public final class WriteStartObserver implements androidx.lifecycle.Observer {
    public final /* synthetic */ NfcRechargeFragmentBase owner;

    public /* synthetic */ WriteStartObserver(NfcRechargeFragmentBase owner) {
        this.owner = owner;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        NfcRechargeFragmentBase owner = this.owner;
        MacInfo info = (MacInfo) obj;
        int placeholder = NfcRechargeFragmentBase.placeholder;
        if (info == null || !owner.writeReady) {
            owner.navigateToFailure("\u5199\u5361\u5931\u8d25");
            return;
        }
        // The flag is cleared before writeCard, so even a write that throws does not let a
        // repeated value start a second write.
        owner.writeReady = false;
        WarningToast.showWarning("\u5f00\u59cb\u5199\u5361....");
        // trdate and trtime are concatenated with no separator to form the second argument.
        owner.getLauncherActivity().writeCard(info.getMac(), info.getTrdate() + info.getTrtime());
    }
}
