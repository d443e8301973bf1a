/*
 * Handles each load-state value. It ends the loading dialog and the swipe spinner, then starts the
 * group request once the function list has loaded.
 */
package app.fenlera.more;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvitix.jhsmk.business.morefunc.MoreFunctionActivity;

public final class FenleRaStatusObserver implements androidx.lifecycle.Observer {
    public final MoreFunctionActivity activity;

    public FenleRaStatusObserver(MoreFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String status = (String) obj;
        this.activity.dismissLoading();
        SwipeRefreshLayout swipeRefreshLayout = this.activity.swipeRefreshLayout;
        // The field may be null, and the spinner is stopped only while it is running.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            this.activity.swipeRefreshLayout.setRefreshing(false);
        }
        // "1": 功能列表已加载，继续请求分组列表
        if ("1".equals(status)) {
            // Group completion posts "0", which matches nothing here, so the chain ends after one
            // group request.
            this.activity.viewModel.loadFuncGroups();
        }
    }
}
