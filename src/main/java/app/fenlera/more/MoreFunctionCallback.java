/*
 * Implements FuncGroupAdapter's item-click listener type and keeps its MoreFunctionActivity in a
 * final field.
 */
package app.fenlera.more;

import com.melvitix.jhsmk.business.morefunc.MoreFunctionActivity;

import app.home.adapter.FuncGroupAdapter;

public final class MoreFunctionCallback implements FuncGroupAdapter.OnItemClickListener {
    public final MoreFunctionActivity activity;

    public MoreFunctionCallback(MoreFunctionActivity activity) {
        this.activity = activity;
    }
}
