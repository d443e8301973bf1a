/*
 * Observes a string LiveData and hides the search activity's loading indicator whenever a value
 * arrives; the message itself is ignored.
 */
package d.e.a.d.search;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.business.search.SearchActivity;

public final class SearchDismissLoadingObserver implements Observer<String> {
    public final SearchActivity activity;

    @Override
    public final void onChanged(String message) {
        activity.dismissLoading();
    }

    public SearchDismissLoadingObserver(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
