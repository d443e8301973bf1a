/*
 * Observer that, on each String emission, hides HomeBaseFragment's loading indicator and stops the
 * pull-to-refresh spinner when it exists and is refreshing. It then shows the string as a warning
 * toast.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.ToastMessages;

import androidx.lifecycle.Observer;

public final class ScanResultRefreshObserver implements Observer {
    public final HomeBaseFragment presenter;

    public ScanResultRefreshObserver(HomeBaseFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public
    void onChanged(Object s) {
        HomeBaseFragment presenter = this.presenter;
        String message = (String) s;
        int i = HomeBaseFragment.defaultCode;

        presenter.hideLoading();
        SwipeRefreshLayout refreshLayout = presenter.refreshLayout;
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            presenter.refreshLayout.setRefreshing(false);
        }

        // The toast comes last, after both loading indicators have been cleared.
        ToastMessages.showWarningToast(message);
    }
}
