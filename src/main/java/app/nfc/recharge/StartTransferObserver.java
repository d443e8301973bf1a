package app.nfc.recharge;

import androidx.lifecycle.Observer;

/**
 * Only true starts the transfer, and false does nothing. A null value fails on unboxing.
 */
public final class StartTransferObserver implements Observer<Boolean> {
    public final RechargeFragment2 owner;

    public StartTransferObserver(RechargeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Boolean b) {
        RechargeFragment2 fragment = this.owner;
        boolean booleanValue = b;
        if (booleanValue) {
            fragment.startTransfer();
        }
    }
}
