package shared.transit.ui.order.listener;

import androidx.lifecycle.Observer;

import com.elterix.transit.ui.BaseFragment;

/**
 * Shows the progress while loading is true and dismisses it when false.
 */
public final class LoadingObserver implements Observer<Boolean> {
    public final BaseFragment fragment;

    public LoadingObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean loading) {
        if (loading) {
            fragment.showProgress();
        } else {
            fragment.dismissProgress();
        }
    }
}
