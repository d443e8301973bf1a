/*
 * Pull-to-refresh handler for the older screen. It asks the activity's view model to reload the
 * service functions and does not stop the spinner itself.
 */
package app.fenlera.more;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvitix.jhsmk.business.morefunc.FenleRaOldMoreActivity;

public final class OldFenleRaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FenleRaOldMoreActivity activity;

    public OldFenleRaRefreshListener(FenleRaOldMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.viewModel.loadServiceFuncs();
    }
}
