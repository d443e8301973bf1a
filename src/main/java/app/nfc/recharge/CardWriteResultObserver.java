/*
 * Ends the write step by showing success when the owner's pendingWrite flag is set, or failure
 * with the stored failReason otherwise. CardReadObserver sets that flag to true, and choosing
 * refund in UnfinishedOrderDialogListener sets it to false.
 */
package app.nfc.recharge;

/**
 * 写卡完成
 */
public final class CardWriteResultObserver implements androidx.lifecycle.Observer {
    public final /* synthetic */ NfcRechargeFragment owner;

    public /* synthetic */ CardWriteResultObserver(NfcRechargeFragment owner) {
        this.owner = owner;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        NfcRechargeFragment owner = this.owner;
        boolean b = ((Boolean) obj).booleanValue();
        if (owner.pendingWrite) {
            owner.showSuccess();
        } else {
            owner.showFailure(owner.failReason);
        }
    }
}
