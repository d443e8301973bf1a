package app.nfc.recharge;

public final class ReadyFlagObserver implements b.p.p {
    public final /* synthetic */ NfcRechargeFragment owner;

    public /* synthetic */ ReadyFlagObserver(NfcRechargeFragment owner) {
        this.owner = owner;
    }

    @Override // p
    public final void d(Object obj) {
        NfcRechargeFragment owner = this.owner;
        String value = (String) obj;
        int index = NfcRechargeFragment.ZERO_INDEX;
        // The delivered value is ignored. Any delivery only marks the NFC activity for refresh.
        owner.getNfcActivity().needRefresh = true;
    }
}
