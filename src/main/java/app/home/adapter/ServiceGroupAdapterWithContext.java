/*
 * Adds a Context and an untyped data object to OldHomeServiceGroupAdapter; groups must still be
 * assigned before use.
 */
package app.home.adapter;

import android.content.Context;

public final class ServiceGroupAdapterWithContext extends OldHomeServiceGroupAdapter {
    public Context context;
    public Object data;

    public ServiceGroupAdapterWithContext(Context context, Object data) {
        this.context = context;
        this.data = data;
    }
}
