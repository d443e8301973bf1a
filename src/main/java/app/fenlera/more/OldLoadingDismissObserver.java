/*
 * Stops the older screen's loading dialog and its pull-to-refresh spinner on every emission,
 * whatever the value, null included.
 */
package app.fenlera.more;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvitix.jhsmk.business.morefunc.FenleRaOldMoreActivity;

public final class OldLoadingDismissObserver implements androidx.lifecycle.Observer {
    public final FenleRaOldMoreActivity activity;

    public OldLoadingDismissObserver(FenleRaOldMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.dismissLoading();
        SwipeRefreshLayout swipeRefreshLayout = this.activity.refreshLayout;
        // The spinner is turned off only when refreshLayout exists and is refreshing, so a null
        // field is left untouched.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            this.activity.refreshLayout.setRefreshing(false);
        }
    }
}
