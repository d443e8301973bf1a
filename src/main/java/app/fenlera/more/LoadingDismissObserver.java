/*
 * Clears both loading indicators whenever its source emits, ignoring the value: the activity's
 * loading dialog and, if shown, the pull-to-refresh spinner.
 */
package app.fenlera.more;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvitix.jhsmk.business.morefunc.MoreFunctionActivity;

public final class LoadingDismissObserver implements androidx.lifecycle.Observer {
    public final MoreFunctionActivity activity;

    public LoadingDismissObserver(MoreFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.dismissLoading();
        SwipeRefreshLayout swipeRefreshLayout = this.activity.swipeRefreshLayout;
        // Checking isRefreshing leaves a stopped spinner alone, and the null check covers an unset
        // field.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            this.activity.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
