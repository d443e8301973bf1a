/*
 * Implements MyFuncAdapter's item-delete listener type and keeps its MoreFunctionActivity in a
 * final field.
 */
package app.fenlera.more;

import com.melvitix.jhsmk.business.morefunc.MoreFunctionActivity;

import app.home.adapter.MyFuncAdapter;

public final class FenleRaItemHolder implements MyFuncAdapter.OnItemDelListener {
    public final MoreFunctionActivity activity;

    public FenleRaItemHolder(MoreFunctionActivity activity) {
        this.activity = activity;
    }
}
