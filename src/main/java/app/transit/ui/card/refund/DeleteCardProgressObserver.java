/*
 * Mirrors a Boolean LiveData onto the delete-card fragment's progress indicator. A true value
 * shows it and a false value dismisses it.
 */
package app.transit.ui.card.refund;

import androidx.lifecycle.Observer;

import com.elterix.transit.ui.BaseFragment;
import com.elterix.transit.ui.card.refund.DeleteCardFragment;

public final class DeleteCardProgressObserver implements Observer<Boolean> {
    public final DeleteCardFragment fragment;

    public DeleteCardProgressObserver(DeleteCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean t) {
        BaseFragment baseFragment = fragment;
        // The cast unboxes t, so a null value throws a NullPointerException before either branch
        // runs.
        if (((Boolean)t)) {
            baseFragment.showProgress();
        } else {
            baseFragment.dismissProgress();
        }

    }
}
