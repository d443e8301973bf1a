/*
 * Starts the transfer order in the fragment each time rechargeSuccessCity emits true; false values
 * do nothing.
 */
package app.nfc.recharge;

import androidx.lifecycle.Observer;

public final class StartTransferObserver implements Observer<Boolean> {
    public final RechargeFragment owner;

    public StartTransferObserver(RechargeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Boolean b) {
        RechargeFragment fragment = this.owner;
        boolean booleanValue = b;
        if (booleanValue) {
            fragment.startTransfer();
        }
    }
}
