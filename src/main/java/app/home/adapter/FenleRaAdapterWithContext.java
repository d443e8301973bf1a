/*
 * Adds a Context and an untyped data object to HomeFenleRaAdapter; funcs must still be assigned
 * before use.
 */
package app.home.adapter;

import android.content.Context;

public final class FenleRaAdapterWithContext extends HomeFenleRaAdapter {
    public Context context;
    public Object data;

    public FenleRaAdapterWithContext(Context context, Object data) {
        this.context = context;
        this.data = data;
    }
}
