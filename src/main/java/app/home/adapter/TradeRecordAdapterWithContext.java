/*
 * Adds a Context and an untyped data object to TradeRecordAdapter; items must still be assigned
 * before use.
 */
package app.home.adapter;

import android.content.Context;

public final class TradeRecordAdapterWithContext extends TradeRecordAdapter {
    public Context context;
    public Object data;

    public TradeRecordAdapterWithContext(Context context, Object data) {
        this.context = context;
        this.data = data;
    }
}
