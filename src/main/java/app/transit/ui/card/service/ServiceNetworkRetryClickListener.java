/*
 * Retry handler for the service network screen. It reloads through initData and then hides the
 * service error layout held in the fragment's binding.
 */
package app.transit.ui.card.service;

import android.view.View;

import com.elterix.transit.ui.card.service.ServiceNetworkFragment;
import com.elterix.transit.ui.databinding.TransitFragmentServiceNetworkBinding;

public final class ServiceNetworkRetryClickListener implements View.OnClickListener {
    public final ServiceNetworkFragment fragment;

    public ServiceNetworkRetryClickListener(ServiceNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The layout is hidden only after initData returns normally. If initData throws, the error
        // view stays on screen.
        this.fragment.initData();
        ((TransitFragmentServiceNetworkBinding) this.fragment.binding).layoutServiceError.getRoot().setVisibility(View.GONE);
    }

}
