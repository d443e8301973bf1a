/*
 * Filters the cached service-function list by a query and shows the matches, along with up to two
 * remembered search keys that can be rerun or cleared. Views, the adapter and click wiring are not
 * set up here; SearchResultActivity_ assigns them before initView runs. initView then loads the
 * stored keys, attaches the search listeners and list layout, and starts the first filter. Every
 * search path ends in filterServiceFuncs, which reads the JSON cache, matches names and hands the
 * list to showResults. The two keys live in preferences under FUNC_SEARCH_KEY_1 and
 * FUNC_SEARCH_KEY_2.
 */
package com.belnovan.jinhua.app.business.fenlera;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.bean.FenleRa;
import com.belnovan.jinhua.app.ui.adapter.SearchResultAdapter;
import com.belnovan.jinhua.app.util.PreferenceStore;

import d.h.a.g_2;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    /**
     * Copies of the stored history keys, refreshed by loadSearchKeys; once loaded they hold an
     * empty string rather than null when nothing is stored.
     */
    public String firstSearchKey = null;
    public String secondSearchKey = null;
    /**
     * Current search text, taken from the launching intent and replaced on each submit, then
     * matched as a case-sensitive substring of each function name.
     */
    public String queryText = null;

    public SearchView searchView;
    public LinearLayout searchOneLayout;
    public LinearLayout searchTwoLayout;
    public TextView searchTwoText;
    public TextView searchOneText;
    public TextView emptyResultText;
    public RecyclerView resultList;

    /**
     * Removes both keys but leaves firstSearchKey and secondSearchKey unchanged until the next
     * loadSearchKeys.
     */
    void clickClearBtn() {
        searchOneLayout.setVisibility(View.GONE);
        PreferenceStore.getInstance().remove("FUNC_SEARCH_KEY_1", false);
        searchTwoLayout.setVisibility(View.GONE);
        PreferenceStore.getInstance().remove("FUNC_SEARCH_KEY_2", false);
    }

    void clickCancelBtn() {
        finish();
    }

    /**
     * Reruns the first remembered key; an empty key means nothing is stored, so no blank search is
     * started.
     */
    void clickOneSearch() {
        if (!TextUtils.isEmpty(firstSearchKey)) {
            submitSearch(firstSearchKey);
        }
    }

    void clickTwoSearch() {
        if (!TextUtils.isEmpty(secondSearchKey)) {
            submitSearch(secondSearchKey);
        }
    }

    void clearOneSearch() {
        searchOneLayout.setVisibility(View.GONE);
        PreferenceStore.getInstance().remove("FUNC_SEARCH_KEY_1", false);
    }

    void clearTwoSearch() {
        searchTwoLayout.setVisibility(View.GONE);
        PreferenceStore.getInstance().remove("FUNC_SEARCH_KEY_2", false);
    }

    /**
     * Both reads default to an empty string, so a missing key counts as empty and hides its row; a
     * non-empty key makes its row and text visible and shows the key.
     */
    public final void loadSearchKeys() {
        firstSearchKey = PreferenceStore.getInstance().preferences.getString("FUNC_SEARCH_KEY_1", "");
        secondSearchKey = PreferenceStore.getInstance().preferences.getString("FUNC_SEARCH_KEY_2", "");
        if (!TextUtils.isEmpty(firstSearchKey)) {
            searchOneLayout.setVisibility(View.VISIBLE);
            searchOneText.setVisibility(View.VISIBLE);
            searchOneText.setText(firstSearchKey);
        } else {
            searchOneLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secondSearchKey)) {
            searchTwoLayout.setVisibility(View.VISIBLE);
            searchTwoText.setVisibility(View.VISIBLE);
            searchTwoText.setText(secondSearchKey);
        } else {
            searchTwoLayout.setVisibility(View.GONE);
        }
    }

    public void filterServiceFuncs() {
        // The default "[]" makes a missing cache parse to an empty list, which reaches showResults
        // and shows the empty-result text.
        String cacheString = PreferenceStore.getInstance().preferences.getString("ALL_SERVICE_FUNC_CACHE", "[]");
        JSONArray jsonArray = JSON.parseArray(cacheString);
        List<FenleRa> fenleRaList = jsonArray.toJavaList(FenleRa.class);
        List<FenleRa> filterFuncs = new ArrayList<>();
        for (FenleRa fenleRa : fenleRaList) {
            // Plain case-sensitive substring match: the query "bus" matches "bus pass" but not
            // "Bus pass", and an empty query matches every entry.
            if (fenleRa.getName().contains(queryText)) {
                filterFuncs.add(fenleRa);
            }
        }
        showResults(filterFuncs);
    }

    /**
     * Closes the wait dialog, then shows either the empty-result text for zero matches or the
     * refreshed list; with zero matches the adapter keeps its previous items, only hidden.
     */
    public void showResults(List<FenleRa> filterFuncs) {
        hideWaitDialog();
        JSON.toJSONString(filterFuncs);
        if (filterFuncs.size() == 0) {
            resultList.setVisibility(View.GONE);
            emptyResultText.setVisibility(View.VISIBLE);
        } else {
            resultList.setVisibility(View.VISIBLE);
            emptyResultText.setVisibility(View.GONE);
            if (!filterFuncs.isEmpty()) {
                // displayList is cleared and refilled from filterFuncs, while funcList is pointed
                // at filterFuncs itself; notifyDataSetChanged then redraws the rows.
                adapter.displayList.clear();
            }
            adapter.displayList.addAll(filterFuncs);
            adapter.funcList = filterFuncs;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        g_2 mImmersionBar = g_2.n(this);
        mImmersionBar.d(true);
        mImmersionBar.k(R.color.white);
        mImmersionBar.l(true, 0.2f);
        mImmersionBar.f();

        // History rows are filled before the listeners are attached, and the first filter uses the
        // queryText from the launching intent.
        loadSearchKeys();
        searchView.setOnCloseListener(new SearchCloseListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultList.setLayoutManager(layoutManager);
        resultList.setAdapter(adapter);
        // The wait dialog opened here is closed by showResults once filtering finishes.
        showWaitDialog();
        filterServiceFuncs();
    }

    public SearchResultAdapter adapter;

    /**
     * Trims the key, refreshes the history rows, records the key through saveSearchKey and reruns
     * the filter, always returning true. loadSearchKeys runs before saveSearchKey, so the rows
     * reflect preferences as they stood before this call's save.
     */
    public boolean submitSearch(String key) {
        queryText = key.trim();
        loadSearchKeys();
        saveSearchKey(queryText);
        RPTrack.M(getCurrentFocus());
        showWaitDialog();
        filterServiceFuncs();
        return true;
    }

    @Override
    public void initData() {
        // Reads the query passed by the launching activity under the extra "queryText"; it is null
        // if the extra is absent.
        queryText = getIntent().getStringExtra("queryText");
    }
}
