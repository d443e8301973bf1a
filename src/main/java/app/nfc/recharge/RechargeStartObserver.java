/*
 * Ignores the posted value and navigates based on fragment.rechargeCancelled. WriteResultObserver
 * sets that flag after the card balance check passes, which leads to the success page. Otherwise
 * the failure page is shown with fragment.failReason.
 */
package app.nfc.recharge;

public final class RechargeStartObserver implements androidx.lifecycle.Observer {
    public final NfcRechargeFragmentBase fragment;

    public RechargeStartObserver(final NfcRechargeFragmentBase fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final NfcRechargeFragmentBase fragment = this.fragment;
        final boolean booleanValue = (boolean) o;
        if (fragment.rechargeCancelled) {
            fragment.navigateToSuccess();
        } else {
            fragment.navigateToFailure(fragment.failReason);
        }
    }
}
