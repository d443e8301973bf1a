/*
 * Holds the search activity as the result adapter's callback; ServiceListObserver installs a new
 * instance each time it rebuilds the adapter.
 */
package d.e.a.d.search;

import com.melvitix.jhsmk.business.search.SearchActivity;

import app.search.SearchResultAdapter;

public final class SearchServiceClickListener implements SearchResultAdapter.SearchCallback {
    public final SearchActivity activity;

    public SearchServiceClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
