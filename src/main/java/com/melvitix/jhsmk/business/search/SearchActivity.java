/*
 * Search screen that filters a list of service functions as the user types and keeps a stored
 * history of past searches as tag views. initViewModel subscribes to the view model's error and
 * function-list data. initView attaches the text watcher, requests the functions, and rebuilds the
 * history tags from the "search_history" preference, which holds a JSON string array. saveHistory
 * moves a search to the front of the tag layout, trims the layout to a bounded count, and writes
 * the tags back to that preference in display order. The view fields are public so the subclass
 * and SearchTextWatcher can assign and read them.
 */
package com.melvitix.jhsmk.business.search;

import android.annotation.SuppressLint;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.widget.EditTextField;
import com.melvitix.jhsmk.widget.FlowLayout;

import app.pool.AppUtils;
import app.search.SearchResultAdapter;
import app.common.KeyboardUtil;
import app.common.SpUtils;
import app.fenlera.more.FenleRaViewModel;
import d.e.a.d.search.SearchButtonClickListener;
import d.e.a.d.search.SearchDismissLoadingObserver;
import d.e.a.d.search.ServiceListObserver;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SearchActivity extends BaseActivity {

    public EditTextField searchInput;

    public RecyclerView resultList;

    public LinearLayout searchLayout;
    public FlowLayout historyLayout;

    public static final int DEFAULT_INDEX = 0;

    /**
     * serviceFuncs and adapter are not assigned in this class. SearchTextWatcher calls adapter on
     * every keystroke and openMatchingFuncs iterates serviceFuncs, so both must be set before the
     * user searches.
     */
    public List<FenleRa> serviceFuncs;
    public SearchResultAdapter adapter;
    public FenleRaViewModel viewModel;

    @Override
    public ViewModel initViewModel() {
        // The observers are bound to this activity's lifecycle, so LiveData stops delivering to
        // them once the activity is destroyed.
        viewModel = AppUtils.getActivityViewModel(this, FenleRaViewModel.class);
        viewModel.errorMessage.observe(this, new SearchDismissLoadingObserver(this));
        viewModel.availableFuncs.observe(this, new ServiceListObserver(this));
        return viewModel;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initImmersionBar(true);
        searchInput.getEditText().addTextChangedListener(new SearchTextWatcher(this));
        viewModel.loadServiceFuncs();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultList.setHasFixedSize(true);
        resultList.setNestedScrollingEnabled(false);
        resultList.setLayoutManager(layoutManager);
        // Stored tags are appended in stored order, and saveHistory writes that order newest
        // first.
        String searchHistory = SpUtils.getDefault().getString("search_history", "");
        if (AppUtils.isNotEmpty(searchHistory)) {
            List<String> searchHistoryList = JSON.parseArray(searchHistory, String.class);
            for (String search : searchHistoryList) {
                TextView searchButton = createTagView(search);
                historyLayout.addView(searchButton);
            }
        }
    }

    public final TextView createTagView(String search) {
        StateListDrawable mBg = new StateListDrawable();
        // The pressed state is added first because StateListDrawable uses the first entry that
        // matches, and the empty state set matches every state.
        mBg.addState(new int[]{android.R.attr.state_pressed}, AppUtils.createRoundDrawable(R.color.color_E9E9E9, 15));
        mBg.addState(new int[]{}, AppUtils.createRoundDrawable(R.color.color_F5F5F5, 15));
        TextView searchButton = new TextView(AppContext.instance);
        searchButton.setText(search);
        searchButton.setTextColor(ContextCompat.getColor(this, R.color.color_666));
        searchButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Padding values are raw pixels, not dp.
        searchButton.setPadding(26, 20, 26, 20);
        searchButton.setGravity(Gravity.CENTER);
        searchButton.setBackground(mBg);
        searchButton.setOnClickListener(new SearchButtonClickListener(this, searchButton));
        return searchButton;
    }


    /**
     * Opens every function whose name occurs inside the search string. For example, "pay bills"
     * opens both a function named "pay" and one named "bills", and a function with an empty name
     * matches any query.
     */
    public final void openMatchingFuncs(String searchString) {
        for (FenleRa fenleRa : serviceFuncs) {
            String funcName = fenleRa.getName();
            if (searchString.contains(funcName)) {
                AppUtils.openFenleRa(fenleRa);
            }
        }
    }

    public List<String> historyList;

    public final void saveHistory(String search) {
        View currentFocus = getCurrentFocus();
        // A throwaway View is passed when nothing has focus, so hideKeyboard always receives a
        // non-null view.
        KeyboardUtil.hideKeyboard(currentFocus != null ? currentFocus : new View(this));
        int childCount = historyLayout.getChildCount();
        // childCount was captured before any removal, so indexes past the shrunken end return null
        // and the null check skips them.
        for (int i = 0; i < childCount; i++) {
            TextView childAt = (TextView) historyLayout.getChildAt(i);
            if (childAt != null && childAt.getText().toString().equals(search)) {//删除已存在的
                historyLayout.removeView(childAt);
            }
        }
        // This uses the count from before duplicate removal. Children from index 12 up are removed
        // from the end, so at most 12 remain before the new tag is added; for example, 15 tags
        // become 12, then 13 with the new one.
        if (childCount > 12) {
            for (int i = childCount - 1; i >= 12; i--) {
                TextView childAt = (TextView) historyLayout.getChildAt(i);
                if (childAt != null) {
                    historyLayout.removeView(childAt);
                }
            }
        }
        TextView searchButton = createTagView(search);
        // Inserting at index 0 keeps the newest search first, which is also the order saved below.
        historyLayout.addView(searchButton, 0);
        childCount = historyLayout.getChildCount();
        historyList = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) historyLayout.getChildAt(i);
            historyList.add(textView.getText().toString().trim());
        }
        // The whole stored array is replaced with the current layout order, so the preference
        // always mirrors what is shown.
        String json = JSON.toJSONString(historyList);
        SpUtils.getDefault().putString("search_history", json);
    }
}
