/*
 * Pull-to-refresh listener that forwards each refresh gesture to the presenter's view model by
 * calling loadFenleRaGroups.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshBridge implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeBaseFragment presenter;

    public SwipeRefreshBridge(HomeBaseFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public
    void onRefresh() {
        presenter.viewModel.loadFenleRaGroups();
    }
}
