/*
 * Forwards submitted search text to SearchResultActivity.submitSearch after dropping the search
 * box focus, and leaves text changes to the SearchView's default handling.
 */
package com.belnovan.jinhua.app.business.fenlera;

import androidx.appcompat.widget.SearchView;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    SearchResultActivity mContext;

    public SearchQueryListener(SearchResultActivity mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        //清除搜索框焦点
        mContext.searchView.clearFocus();
        // The true result of submitSearch tells SearchView the submit was handled.
        return mContext.submitSearch(query.trim());
    }
}
