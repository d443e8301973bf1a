/*
 * Does the same progress toggling for the refund fragment. Each true value calls showProgress and
 * each false value calls dismissProgress through the BaseFragment reference.
 */
package app.transit.ui.card.refund;

import androidx.lifecycle.Observer;

import com.elterix.transit.ui.BaseFragment;
import com.elterix.transit.ui.card.refund.RefundFragment;

public final class RefundProgressObserver implements Observer<Boolean> {
    public final RefundFragment fragment;

    public RefundProgressObserver(RefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean t) {
        BaseFragment baseFragment = this.fragment;
        // A null emission cannot be unboxed and throws before either call.
        if (((Boolean)t)) {
            baseFragment.showProgress();
        } else {
            baseFragment.dismissProgress();
        }

    }
}
