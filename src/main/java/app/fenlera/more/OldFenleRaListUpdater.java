/*
 * Stores each non-null function list on the older activity and then requests the group list, so
 * the group request starts only after serviceFuncs is set.
 */
package app.fenlera.more;

import com.melvitix.jhsmk.business.morefunc.FenleRaOldMoreActivity;

import java.util.List;

public final class OldFenleRaListUpdater implements androidx.lifecycle.Observer {
    public final FenleRaOldMoreActivity activity;

    public OldFenleRaListUpdater(FenleRaOldMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // A null emission is ignored and starts no group request.
        if (list != null) {
            this.activity.serviceFuncs = list;
            this.activity.viewModel.loadFuncGroups();
        }
    }
}
