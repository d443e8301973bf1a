/*
 * Sets needRefresh on the owner's NFC activity for every posted value, including null, without
 * reading the value.
 */
package app.nfc.recharge;

public final class ReadyFlagObserver implements androidx.lifecycle.Observer {
    public final /* synthetic */ NfcRechargeFragment owner;

    public /* synthetic */ ReadyFlagObserver(NfcRechargeFragment owner) {
        this.owner = owner;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        NfcRechargeFragment owner = this.owner;
        String value = (String) obj;
        int index = NfcRechargeFragment.ZERO_INDEX;
        owner.getNfcActivity().needRefresh = true;
    }
}
