/*
 * Handles a tap on retry by reloading the order details and hiding the service error layout over
 * the details screen.
 */
package shared.transit.ui.order.listener;

import android.view.View;

import com.elterix.transit.ui.databinding.TransitFragmentOrderDetailsBinding;
import com.elterix.transit.ui.order.OrderDetailsFragment;

/**
 * Reloads the order details and hides the service error layout.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final OrderDetailsFragment fragment;

    public RetryClickListener(OrderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The reload is started before the error layout is hidden; the binding is cast to this
        // screen's generated type to reach that layout.
        this.fragment.initData();
        ((TransitFragmentOrderDetailsBinding) this.fragment.binding).layoutServiceError.getRoot().setVisibility(View.GONE);
    }
}
