/*
 * Retry handler for the refund screen. It reloads through initData and then hides the service
 * error layout in the fragment's binding.
 */
package app.transit.ui.card.refund;

import android.view.View;

import com.elterix.transit.ui.card.refund.RefundFragment;
import com.elterix.transit.ui.databinding.TransitFragmentRefundBinding;

public final class RefundRetryClickListener implements View.OnClickListener {
    public final RefundFragment fragment;

    public RefundRetryClickListener(RefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // initData runs before the error layout is hidden, so an exception from it leaves the
        // error view visible.
        this.fragment.initData();
        ((TransitFragmentRefundBinding) this.fragment.binding).layoutServiceError.getRoot().setVisibility(View.GONE);

    }
}
