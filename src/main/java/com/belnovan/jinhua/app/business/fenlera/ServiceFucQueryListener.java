/*
 * Forwards submitted text from the service-function search box to BaseActivity.doSearch after
 * dropping focus, and leaves text changes to the SearchView's default handling.
 */
package com.belnovan.jinhua.app.business.fenlera;

import androidx.appcompat.widget.SearchView;

import com.belnovan.jinhua.app.base.BaseActivity;

public class ServiceFucQueryListener implements SearchView.OnQueryTextListener {

    /**
     * Held as a BaseActivity but set only from a ServiceFucActivity, so the cast in
     * onQueryTextSubmit always succeeds.
     */
    private BaseActivity mActivity;

    public ServiceFucQueryListener(ServiceFucActivity mContext) {
        this.mActivity = mContext;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        //清除搜索框焦点
        ((ServiceFucActivity) mActivity).searchView.clearFocus();
        // The result of doSearch is returned as the flag telling SearchView whether the submit was
        // handled.
        return mActivity.doSearch(mActivity, query);
    }
}
