/*
 * Text watcher that, on every change to the search field, passes the text to the adapter's filter
 * and switches the screen between the result list and the search and history panels.
 */
package com.melvitix.jhsmk.business.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.pool.AppUtils;

public class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        s.toString();
        // Filter.filter runs asynchronously and publishes its results later. The activity's
        // adapter must be non-null by the first keystroke.
        activity.adapter.getFilter().filter(s);
        // Empty text shows the search and history panels and hides the results. Any other text
        // shows only the results.
        if (AppUtils.isEmpty(s.toString())) {
            activity.resultList.setVisibility(View.GONE);
            activity.searchLayout.setVisibility(View.VISIBLE);
            activity.historyLayout.setVisibility(View.VISIBLE);
        } else {
            activity.resultList.setVisibility(View.VISIBLE);
            activity.searchLayout.setVisibility(View.GONE);
            activity.historyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
