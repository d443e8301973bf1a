package app.search;

import android.view.View;

import com.melvitix.jhsmk.business.search.SearchActivity;

import d.e.a.d.search.SearchServiceClickListener;

/**
 * Handles a tap on a search result. When the adapter has a callback, it puts the row's title into
 * the search box, saves it to history and opens the matching functions. The callback must be a
 * SearchServiceClickListener, or the cast throws.
 */
public final class ResultClickListener implements View.OnClickListener {


    public final SearchResultAdapter adapter;
    public final int position;

    public ResultClickListener(SearchResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        SearchResultAdapter.SearchCallback callback = this.adapter.callback;
        if (callback != null) {
            // The position was fixed at bind time, so it indexes the filtered list as it was when
            // the row was bound.
            final String title = this.adapter.filteredItems.get(this.position).title;
            SearchActivity activity = ((SearchServiceClickListener) callback).activity;
            activity.searchInput.setText(title);
            activity.saveHistory(title);
            activity.openMatchingFuncs(title);
        }
    }
}
