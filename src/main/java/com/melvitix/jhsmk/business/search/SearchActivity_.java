/*
 * Subclass of SearchActivity that binds views and click handlers from the activity_search layout.
 * onCreate installs viewHelper as the active notifier during super.onCreate and then sets the
 * layout. Each setContentView overload notifies viewHelper, which calls onViewChanged.
 * onViewChanged assigns the four view fields and attaches back, cancel and clear-history handlers
 * to whichever of those controls exist. It then repeats SearchActivity.initView's setup: text
 * watcher, loading the service functions, list layout, and restoring the history tags.
 */
package com.melvitix.jhsmk.business.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.widget.EditTextField;
import com.melvitix.jhsmk.widget.FlowLayout;

import app.pool.AppUtils;
import app.common.SpUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public final class SearchActivity_
    extends SearchActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier viewHelper
            = new OnViewChangedNotifier();

    public SearchActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The generic return type of findViewById infers T, so no cast is needed. A missing id
        // yields null.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration on the next line goes to viewHelper, because it is the active notifier
        // until the old one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The view fields stay null until this call, which leads through the overridden
        // setContentView to onViewChanged.
        setContentView(R.layout.activity_search);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        // The four field views are used below without null checks, so the layout must contain all
        // four ids.
        this.searchInput = hasViews.internalFindViewById(R.id.edit_search_input);
        this.resultList = hasViews.internalFindViewById(R.id.recycler_fuzzy_search_list);
        this.searchLayout = hasViews.internalFindViewById(R.id.linear_search);
        this.historyLayout = hasViews.internalFindViewById(R.id.flowLayout);
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_text_cancel = hasViews.internalFindViewById(R.id.text_cancel);
        View view_linear_clear = hasViews.internalFindViewById(R.id.linear_clear);
        // Each of the three controls is optional; a layout without one simply gets no handler for
        // it.
        if (view_doBack!= null) {
            view_doBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchActivity_.this.doBack();
                }
            });
        }
        if (view_text_cancel!= null) {
            view_text_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchActivity_.this.finish();
                    // An enter animation of 0 means no animation for the screen being revealed,
                    // while this screen plays the exit animation.
                    SearchActivity_.this.overridePendingTransition(0, R.anim.bottom_anim_exit2);
                }
            });
        }
        if (view_linear_clear!= null) {
            view_linear_clear.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Clearing empties the tags, the in-memory list and the stored preference.
                    // historyList is null until saveHistory has run once, which is why it is
                    // checked first.
                    SearchActivity_.this.historyLayout.removeAllViews();
                    List<String> historyList = SearchActivity_.this.historyList;
                    if (historyList != null) {
                        historyList.clear();
                    }
                    SpUtils.getDefault().remove("search_history", false);
                }
            });
        }

        initImmersionBar(true);
        // This setup depends on the view fields assigned above, so it has to stay after those
        // lookups.
        searchInput.getEditText().addTextChangedListener(new SearchTextWatcher(this));
        viewModel.loadServiceFuncs();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultList.setHasFixedSize(true);
        resultList.setNestedScrollingEnabled(false);
        resultList.setLayoutManager(layoutManager);
        String searchHistory = SpUtils.getDefault().getString("search_history", "");
        if (AppUtils.isNotEmpty(searchHistory)) {
            List<String> searchHistoryList = JSON.parseArray(searchHistory, String.class);
            for (String search : searchHistoryList) {
                TextView searchButton = createTagView(search);
                historyLayout.addView(searchButton);
            }
        }
    }
}
