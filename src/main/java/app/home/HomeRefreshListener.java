/*
 * A pull-to-refresh handler: a swipe on the home fragment's refresh layout calls its
 * loadHomeConfig.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment owner;

    @Override
    public final void onRefresh() {
        HomeFragment remoteFragment = owner;
    	remoteFragment.loadHomeConfig();
    }

    public HomeRefreshListener(HomeFragment remoteFragment) {
        this.owner = remoteFragment;
    }
}
