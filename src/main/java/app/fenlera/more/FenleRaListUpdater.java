/*
 * Stores each non-null emitted list as the activity's allFuncs, the list the group observer later
 * buckets by type.
 */
package app.fenlera.more;

import com.melvitix.jhsmk.business.morefunc.MoreFunctionActivity;

import java.util.List;

public final class FenleRaListUpdater implements androidx.lifecycle.Observer {
    public final MoreFunctionActivity activity;

    public FenleRaListUpdater(MoreFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // A null emission leaves the previous allFuncs in place.
        if (list != null) {
            this.activity.allFuncs = list;
        }
    }
}
