/*
 * Observer that handles each non-null function list. It hands the list to fenleRaAdapter, rebuilds
 * mainRecyclerView as a vertical four-column grid using that adapter, and sets the adapter's
 * listener to EmptyListener.INSTANCE. A null emission leaves the current grid as it was.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

public final class GridListObserver implements Observer {
    public final HomeFragment fragment;

    public GridListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public
    void onChanged(Object value) {
        HomeFragment fragment = this.fragment;
        List list = (List) value;
        int index = HomeFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        if (list != null) {
            fragment.fenleRaAdapter.funcs = list;
            // GridLayoutManager extends LinearLayoutManager, so it can be held in that type; a
            // span count of 4 puts four items on each row.
            LinearLayoutManager layoutManager = new GridLayoutManager(fragment.requireActivity(), 4);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            fragment.mainRecyclerView.setLayoutManager(layoutManager);
            fragment.mainRecyclerView.setAdapter(fragment.fenleRaAdapter);
            fragment.fenleRaAdapter.listener = EmptyListener.INSTANCE;
        }
    }
}
