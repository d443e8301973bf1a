/*
 * Observer on a String stream that ends the fragment's loading state. It hides the loading
 * indicator and turns off the pull-to-refresh spinner if it is still running. The emitted string
 * and CardCache.pendingMessage are read into locals but have no effect on the UI.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.card.CardCache;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class RefreshStateObserver implements Observer {
    public final HomeFragment fragment;

    public RefreshStateObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public
    void onChanged(Object s) {
        HomeFragment fragment = this.fragment;
        String message = (String) s;
        int index = HomeFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);

        String cachedMessage = CardCache.pendingMessage;
        fragment.hideLoading();
        SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
        // refreshLayout may be null, so the spinner is stopped only when the layout exists and is
        // refreshing.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
