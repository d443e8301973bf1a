/*
 * Handles the search button: reads the typed keyword, records it in the search history, then asks
 * the search activity to show the matching functions.
 */
package d.e.a.d.search;

import android.view.View;
import android.widget.TextView;

import com.melvitix.jhsmk.business.search.SearchActivity;

public final class SearchButtonClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final TextView input;

    @Override
    public final void onClick(View view) {
        // Leading and trailing whitespace is removed before the keyword is saved and searched.
        String keyword = input.getText().toString().trim();
        activity.saveHistory(keyword);
        activity.openMatchingFuncs(keyword);
    }

    public SearchButtonClickListener(SearchActivity searchActivity, TextView textView) {
        this.activity = searchActivity;
        this.input = textView;
    }
}
