/*
 * Shows service-function groups in a list and has an edit mode that can be saved. onCreate assigns
 * the adapter, edit flag and group filter, then sets the layout, which fires onViewChanged to bind
 * views, attach the click and search handlers, set up the list and start loading behind a wait
 * dialog. Loading and saving run the superclass work on a background thread, while updateUi and
 * onServiceGroupsLoaded post to the UI thread, where the dialog is hidden and the sorted groups
 * reach the adapter. Both back buttons finish the activity only while editMode is false.
 */
package com.belnovan.jinhua.app.business.fenlera;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.bean.ServiceFuncsByGroup;

import d.e.a.a.e.k.ServiceGroupComparator;
import d.e.a.a.f.a.ServiceGroupAdapter;
import d.h.a.ImmersionBar;

import i.a.a.BackgroundExecutor;
import i.a.a.UiThread;
import i.a.a.d.HasViews;
import i.a.a.d.OnViewChangedListener;
import i.a.a.d.OnViewChangedNotifier;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ServiceFucActivity_ extends ServiceFucActivity
    implements HasViews, OnViewChangedListener
{

    public static final int RESERVED;

    /**
     * Holds the listener registered in onCreate; every setContentView overload notifies it, so
     * views are bound after the layout is in place.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static
    {
        RESERVED = 0;
    }

    public ServiceFucActivity_()
    {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The instance notifier is made current before registering, so this activity is registered
        // with its own notifier; the previous one is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These fields are set before super.onCreate, so they already hold values while it runs;
        // groupFilter is null when the intent has no "serviceGroup" extra.
        groupAdapter = new ServiceGroupAdapter(this, null);
        editMode = Boolean.valueOf(false);
        groupFilter = getIntent().getStringExtra("serviceGroup");
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_service_func);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // A field stays null if its id is missing from the layout; rvServiceGroup and searchView
        // are used below without null checks, so the layout must contain both.
        tvNavigationLabel = (TextView) hasViews.internalFindViewById(R.id.tv_navigation_label);
        tvExitEdit = (TextView) hasViews.internalFindViewById(R.id.tv_exit_edit);
        rvServiceGroup = (RecyclerView) hasViews.internalFindViewById(R.id.rv_service_group);
        searchView = (SearchView) hasViews.internalFindViewById(R.id.view_searcher);
        View doBack = hasViews.internalFindViewById(R.id.do_back);
        View backBtn = hasViews.internalFindViewById(R.id.back_btn);
        TextView exitEdit = tvExitEdit;
        if (exitEdit != null)
        {
            exitEdit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    ServiceFucActivity_ activity_ = ServiceFucActivity_.this;
                    // The wait dialog is shown before saveHomeFuncs hands the superclass save to a
                    // background thread.
                    activity_.showWaitDialog();
                    activity_.saveHomeFuncs();
                }
            });
        }
        if (doBack != null)
        {
            doBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    ServiceFucActivity_ activity_ = ServiceFucActivity_.this;
                    // Leaving is blocked while the functions are being edited
                    if (activity_.editMode)
                    {
                        RPTrack.m0(activity_, "\u8bf7\u5148\u9000\u51fa\u5e94\u7528\u7f16\u8f91");
                    } else
                    {
                        activity_.finish();
                    }
                }
            });
        }
        if (backBtn != null)
        {
            backBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    ServiceFucActivity_ activity_ = ServiceFucActivity_.this;
                    // Same rule as the doBack handler: while editMode is true, the tap passes a
                    // fixed string to RPTrack.m0 and the activity stays open.
                    if (activity_.editMode)
                    {
                        RPTrack.m0(activity_, "\u8bf7\u5148\u9000\u51fa\u5e94\u7528\u7f16\u8f91");
                    } else
                    {
                        activity_.finish();
                    }
                }
            });
        }
        ImmersionBar immersionBar = ImmersionBar.n(this);
        immersionBar.d(true);
        immersionBar.k(R.color.white);
        immersionBar.l(true, 0.2F);
        immersionBar.f();
        LinearLayoutManager manager = new LinearLayoutManager(1, false);
        manager.F1(1);
        rvServiceGroup.setLayoutManager(manager);
        rvServiceGroup.setAdapter(groupAdapter);
        searchView.setOnCloseListener(new ServiceFucActivity.SearchCloseListener(this));
        searchView.setOnQueryTextListener(new ServiceFucActivity.SearchQueryListener(this));
        // The dialog shown here is hidden in onServiceGroupsLoaded, on the UI thread.
        showWaitDialog();
        loadServiceGroups();
    }

    /**
     * These static bridges let the anonymous tasks reach the superclass methods; calling the
     * overriding method from inside a task would only queue another task.
     */
    public static void callSuperUpdateUi(ServiceFucActivity_ activity_)
    {
        activity_.super$updateUi();
    }

    public static void callSuperLoadServiceGroups(ServiceFucActivity_ activity_)
    {
        activity_.super$loadServiceGroups();
    }

    public static void callSuperSaveHomeFuncs(ServiceFucActivity_ activity_)
    {
        activity_.super$saveHomeFuncs();
    }

    @Override
    public void updateUi()
    {
        // Posts the superclass updateUi to the UI thread with no delay, so background code can
        // request a refresh directly.
        UiThread.runOnUiThread("", new Runnable()
        {
            @Override
            public void run()
            {
                ServiceFucActivity_.callSuperUpdateUi(ServiceFucActivity_.this);
            }
        }, 0L);
    }

    @Override
    public void onServiceGroupsLoaded(List<ServiceFuncsByGroup> groups)
    {
        UiThread.runOnUiThread("", new Runnable()
        {
            @Override
            public void run()
            {
                ServiceFucActivity_ activity_ = ServiceFucActivity_.this;
                List<ServiceFuncsByGroup> list = groups;
                int reserved = ServiceFucActivity_.RESERVED;
                activity_.hideWaitDialog();
                // Sorts the caller's list in place, so groups must be non-null and modifiable; the
                // adapter then gets that same list, and the activity becomes its listener.
                Collections.sort(list, ServiceGroupComparator.INSTANCE);
                activity_.groupAdapter.setGroups(list);
                activity_.groupAdapter.listener = activity_;
            }
        }, 0L);
    }

    @Override
    public void loadServiceGroups()
    {
        // Runs the superclass loader on a background thread; a Throwable is passed to the thread's
        // default uncaught-exception handler instead of stopping inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    ServiceFucActivity_.callSuperLoadServiceGroups(ServiceFucActivity_.this);
                } catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveHomeFuncs()
    {
        // Same background pattern as loadServiceGroups, here for the superclass save.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    ServiceFucActivity_.callSuperSaveHomeFuncs(ServiceFucActivity_.this);
                } catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        // Each overload notifies after the superclass has installed the layout; setting content
        // again reruns all of onViewChanged, including another load.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void super$updateUi()
    {
        super.updateUi();
    }

    private void super$loadServiceGroups()
    {
        super.loadServiceGroups();
    }

    private void super$saveHomeFuncs()
    {
        super.saveHomeFuncs();
    }
}
