/*
 * Forwards each error message posted by the view model straight to the owner's failure display.
 */
package app.nfc.recharge;

/**
 * 错误信息提示
 */
public final class ErrorMessageObserver implements androidx.lifecycle.Observer {
    public final /* synthetic */ NfcRechargeFragment owner;

    public /* synthetic */ ErrorMessageObserver(NfcRechargeFragment owner) {
        this.owner = owner;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        NfcRechargeFragment owner = this.owner;
        String message = (String) obj;
        int index = NfcRechargeFragment.ZERO_INDEX;
        // The message is passed through unchanged, so a null or empty value reaches showFailure as
        // it is.
        owner.showFailure(message);
    }
}
