/*
 * Shared singleton listener for the service-group detail adapter's item clicks.
 */
package app.home;

import app.home.adapter.ServiceGroupDetailAdapter;

public final class DefaultCallback implements ServiceGroupDetailAdapter.OnItemClickListener {
    public static final DefaultCallback INSTANCE = new DefaultCallback();
}
