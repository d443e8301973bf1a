package app.home;

import app.home.adapter.ServiceGroupAdapter2;

public final class DefaultItemCallback
        implements ServiceGroupAdapter2.OnItemClickListener {
    /**
     * Declares no members; clicks get whatever behaviour the interface itself provides.
     */
    public static final DefaultItemCallback INSTANCE = new DefaultItemCallback();
}
