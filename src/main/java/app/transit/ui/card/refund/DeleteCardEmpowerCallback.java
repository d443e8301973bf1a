/*
 * A ValueCallback for the delete-card screen. It ignores the value it receives and sets
 * showEmpower to true on the fragment's binding, which turns that section on.
 */
package app.transit.ui.card.refund;

import com.elterix.transit.ValueCallback;
import com.elterix.transit.ui.card.refund.DeleteCardFragment;
import com.elterix.transit.ui.databinding.TransitFragmentDeleteCardBinding;

public final class DeleteCardEmpowerCallback implements ValueCallback {
    public final DeleteCardFragment fragment;

    public DeleteCardEmpowerCallback(DeleteCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void changeValue(Object o) {
        ((TransitFragmentDeleteCardBinding) fragment.binding).setShowEmpower(Boolean.TRUE);

    }
}
