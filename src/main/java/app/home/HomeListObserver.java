/*
 * Observer that handles each non-null list of service groups. It stores the list in the fragment's
 * ServiceGroupDetailAdapter, attaches that adapter to serviceGroupList, and sets its listener to
 * DefaultCallback.INSTANCE. A null list changes nothing.
 */
package app.home;

import app.home.adapter.ServiceGroupDetailAdapter;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

public final class HomeListObserver implements Observer {
    public final HomeFragment fragment;

    public HomeListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        HomeFragment fragment = this.fragment;
        List list = (List) value;
        int index = HomeFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        if (list != null) {
            ServiceGroupDetailAdapter adapter = fragment.serviceGroupAdapter;
            // The groups are assigned before setAdapter, so the adapter is bound with the new
            // list.
            adapter.groups = list;
            fragment.serviceGroupList.setAdapter(adapter);
            fragment.serviceGroupAdapter.listener = DefaultCallback.INSTANCE;
        }
    }
}
