/*
 * Observer that finishes a service-group refresh on HomeBaseFragment. It hides the loading
 * indicator and stops the pull-to-refresh spinner if it is running. It then rebuilds recyclerView
 * as a vertical two-column grid, binds the emitted list to the fragment's
 * OldHomeServiceGroupAdapter field named presenter, and installs DefaultItemCallback.INSTANCE as
 * that adapter's listener.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.adapter.OldHomeServiceGroupAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListRefreshObserver implements Observer {
    public final HomeBaseFragment presenter;

    public ListRefreshObserver(HomeBaseFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object value) {
        HomeBaseFragment fragment = this.presenter;
        List list = (List) value;
        int code = HomeBaseFragment.defaultCode;

        fragment.hideLoading();
        SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
        // The spinner is turned off only when the layout exists and is still refreshing.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
        }

        LinearLayoutManager layoutManager = new GridLayoutManager(fragment.requireActivity(), 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragment.recyclerView.setLayoutManager(layoutManager);

        OldHomeServiceGroupAdapter adapter = fragment.presenter;
        // The emitted list is stored as the groups exactly as received; this observer has no null
        // check.
        adapter.groups = list;

        fragment.recyclerView.setAdapter(adapter);
        fragment.presenter.listener = DefaultItemCallback.INSTANCE;
    }
}
