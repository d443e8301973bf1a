/*
 * Pull-to-refresh handler that asks the activity's view model to fetch the service function list
 * again. It does not request the groups itself.
 */
package app.fenlera.more;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvitix.jhsmk.business.morefunc.MoreFunctionActivity;

public final class FenleRaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MoreFunctionActivity activity;

    public FenleRaRefreshListener(MoreFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.viewModel.loadServiceFuncs();
    }
}
