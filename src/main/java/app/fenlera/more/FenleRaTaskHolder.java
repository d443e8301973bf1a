/*
 * Drag-state listener that keeps a function list and its adapter in step while an item is dragged.
 */
package app.fenlera.more;

import com.melvitix.jhsmk.business.morefunc.MoreFunctionActivity;

import app.home.adapter.DragItemCallback;
import app.home.adapter.MyFuncAdapter;

import java.util.List;

public final class FenleRaTaskHolder implements DragItemCallback.DragStateListener {
    public final MoreFunctionActivity activity;
    public final MyFuncAdapter adapter;
    public final List funcs;

    public FenleRaTaskHolder(MoreFunctionActivity activity, MyFuncAdapter adapter, List funcs) {
        this.activity = activity;
        this.adapter = adapter;
        this.funcs = funcs;
    }

    /** The list is the activity's selectedList, so leaving manage mode saves the new order. */
    @Override
    public void onItemMove(int from, int to) {
        // Removing then inserting moves one element. Example: from 0 to 2 on [a,b,c,d] gives
        // [b,c,a,d], which matches notifyItemMoved(0, 2).
        funcs.add(to, funcs.remove(from));
        adapter.notifyItemMoved(from, to);
    }

}
