/*
 * Shared stateless item-click listener for OldHomeServiceGroupAdapter; ListRefreshObserver
 * installs this single INSTANCE.
 */
package app.home;

import app.home.adapter.OldHomeServiceGroupAdapter;

public final class DefaultItemCallback
        implements OldHomeServiceGroupAdapter.OnItemClickListener {
    public static final DefaultItemCallback INSTANCE = new DefaultItemCallback();
}
