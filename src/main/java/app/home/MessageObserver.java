/*
 * Reacts to an error message by showing it as a warning toast, hiding the fragment's loading
 * indicator and stopping the pull-to-refresh spinner if it is running.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.ToastMessages;

import java.util.Objects;

public final class MessageObserver implements androidx.lifecycle.Observer {
    public final HomeFragment owner;

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = owner;
        String msg = (String) obj;
    	Objects.requireNonNull(homeFragment);
    	ToastMessages.showWarningToast(msg);
    	homeFragment.hideLoading();
    	SwipeRefreshLayout swipeRefreshLayout = homeFragment.refreshLayout;
    	// The refresh layout may be null, so it is checked before use.
    	if (swipeRefreshLayout != null) {
    		if (swipeRefreshLayout.isRefreshing()) {
    			homeFragment.refreshLayout.setRefreshing(false);
    		}
    	}
    }

    public MessageObserver(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }
}
