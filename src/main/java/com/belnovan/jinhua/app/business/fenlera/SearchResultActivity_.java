/*
 * Supplies view binding, adapter creation and threading for SearchResultActivity. In onCreate it
 * swaps in its own OnViewChangedNotifier so that init_ registers this activity as the listener,
 * creates the adapter and reads the query, then restores the previous notifier and sets the
 * layout. Each setContentView variant fires the notifier, which calls onViewChanged to look up
 * views, attach click handlers and finally run initView. filterServiceFuncs is moved to a
 * background thread and showResults back to the UI thread, so the filter's call to showResults
 * lands on the UI thread.
 */
package com.belnovan.jinhua.app.business.fenlera;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.bean.FenleRa;
import com.belnovan.jinhua.app.ui.adapter.SearchResultAdapter_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.List;

public final class SearchResultActivity_
    extends SearchResultActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchResultActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround init_ so that registerOnViewChangedListener attaches to this
        // instance's notifier rather than whichever one was current; restoring it afterwards
        // leaves the shared static state as it was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged, so views are bound and initView runs
        // here, after super.onCreate.
        setContentView(R.layout.activity_search_result);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is created before any view exists, so initView can later attach it to
        // resultList.
        adapter = new SearchResultAdapter_(this, null);
        queryText = getIntent().getStringExtra("queryText");
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the content is set, so the lookups in onViewChanged
        // find the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // View fields are assigned first because initView, called at the end of this method, reads
        // them.
        searchView = ((SearchView) hasViews.internalFindViewById(R.id.view_searcher));
        searchOneLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_search_one));
        searchTwoLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_search_two));
        searchTwoText = ((TextView) hasViews.internalFindViewById(R.id.tv_search_two));
        searchOneText = ((TextView) hasViews.internalFindViewById(R.id.tv_search_one));
        emptyResultText = ((TextView) hasViews.internalFindViewById(R.id.tv_search_result));
        resultList = ((RecyclerView) hasViews.internalFindViewById(R.id.search_result));
        View view_clear = hasViews.internalFindViewById(R.id.tv_clear);
        View view_cancel = hasViews.internalFindViewById(R.id.tv_cancel);
        View view_search_one_clear = hasViews.internalFindViewById(R.id.tv_search_one_clear);
        View view_search_two_clear = hasViews.internalFindViewById(R.id.tv_search_two_clear);

        // Each click handler is attached only when its view exists in the layout; a missing view
        // simply gets no handler.
        if (view_clear!= null) {
            view_clear.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    clickClearBtn();
                }

            }
            );
        }
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    clickCancelBtn();
                }

            }
            );
        }
        if (searchOneText!= null) {
            searchOneText.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    clickOneSearch();
                }

            }
            );
        }
        if (searchTwoText!= null) {
            searchTwoText.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    clickTwoSearch();
                }

            }
            );
        }
        if (view_search_one_clear!= null) {
            view_search_one_clear.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    clearOneSearch();
                }

            }
            );
        }
        if (view_search_two_clear!= null) {
            view_search_two_clear.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    clearTwoSearch();
                }

            }
            );
        }
        // initView runs last, once every field and handler above is in place.
        initView();
    }

    @Override
    public void filterServiceFuncs() {
        // Runs the base filter off the UI thread as a task with an empty id and serial and no
        // delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    SearchResultActivity_.super.filterServiceFuncs();
                } catch (final Throwable e) {
                    // Any throwable is passed to the default uncaught handler, so it reaches the
                    // same place an uncaught exception on this thread would.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void showResults(final List<FenleRa> filterFuncs) {
        // Posts the base method to the UI thread with no delay, because filterServiceFuncs calls
        // it from the background thread and it touches views.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchResultActivity_.super.showResults(filterFuncs);
            }

        }
        , 0L);
    }

}
