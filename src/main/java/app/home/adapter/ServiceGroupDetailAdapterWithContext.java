/*
 * Adds a Context and untyped data to ServiceGroupDetailAdapter, copying the context into the
 * inherited field that the Glide logo load reads.
 */
package app.home.adapter;

import android.content.Context;

public final class ServiceGroupDetailAdapterWithContext extends ServiceGroupDetailAdapter {
    public Context context2;
    public Object data;

    public ServiceGroupDetailAdapterWithContext(Context context, Object data) {
        super();
        this.context2 = context;
        this.data = data;
        this.context = context;
    }
}
