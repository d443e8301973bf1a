/*
 * Passes each emitted list unchanged to the activity's bindFuncList, with no null check of its
 * own.
 */
package app.fenlera.more;

import com.melvitix.jhsmk.business.morefunc.MoreFunctionActivity;

import java.util.List;

public final class FenleRaListObserver implements androidx.lifecycle.Observer {
    public final MoreFunctionActivity activity;

    public FenleRaListObserver(MoreFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.bindFuncList((List) obj);
    }
}
