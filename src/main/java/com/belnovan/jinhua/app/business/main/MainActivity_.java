/*
 * Subclass of MainActivity that wires views once the layout is set and moves work between threads.
 * onCreate installs its own OnViewChangedNotifier, registers itself, prepares the fragment array
 * and the location permission request, then calls setContentView. Each setContentView override
 * notifies the injector, which calls onViewChanged to look up the nav bar, fill the fragments and
 * start the first load. The load methods and bindRegistrationId are re-run on BackgroundExecutor
 * and the three show methods are posted to the UI thread, so the parent's network and preference
 * work stays off the main thread while view updates land on it.
 */
package com.belnovan.jinhua.app.business.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.security.realidentity.RPVerify;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.AppContext;
import com.belnovan.jinhua.app.bean.HomeActivity;
import com.belnovan.jinhua.app.bean.FenleRa;
import com.belnovan.jinhua.app.bean.FenleRaGroup;
import com.belnovan.jinhua.app.business.common.ViewHelper;
import com.belnovan.jinhua.app.business.home.HomeFragment;
import com.belnovan.jinhua.app.business.mainscreen.LocationPermissionCallback;
import com.belnovan.jinhua.app.business.mall.MallFragment;
import com.belnovan.jinhua.app.business.me.MeFragment;
import com.belnovan.jinhua.app.service.CheckService;
import com.belnovan.jinhua.app.util.PreferenceStore;
import com.belnovan.jinhua.app.util.UserSession;

import d.i.a.g_2;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.List;

public final class MainActivity_
        extends MainActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Collects the listeners registered during onCreate and calls them whenever setContentView
     * runs.
     */
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public static final int initialTabIndex = 0;

    public MainActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This injector is current only around registration and super.onCreate, then the previous
        // one is restored; registering this activity on it is what makes onViewChanged fire.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        RPVerify.init(getApplicationContext());
        // Must come before setContentView, since onViewChanged writes all three slots during that
        // call.
        fragments = new Fragment[3];
        ViewHelper viewHelper = new ViewHelper(this, false);
        viewHelper.start(false);
        g_2 permissionRequest = new g_2(this);
        permissionRequest.c(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.d(new LocationPermissionCallback(this));
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Triggers onViewChanged through the setContentView override below, so views are looked up
        // only after the layout exists.
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onViewChanged(HasViews provider) {
        // Repeats MainActivity.initView once the layout is in place; navIndicator must be found
        // before setup, which selects the home tab and so needs fragments[0].
        LinearLayout mainLayout = provider.internalFindViewById(R.id.activity_main_ui);
        navIndicator = provider.internalFindViewById(R.id.main_nav_indicator);
        fragments[0] = new HomeFragment();
        fragments[1] = new MallFragment();
        fragments[2] = new MeFragment();
        currentFragment = new Fragment();
        navIndicator.setup(this, this);
        showWaitDialog();
        // Returns at once because the override below queues the real load; the wait dialog shown
        // above stays until showHomeActivities runs on the UI thread.
        loadHomeActivities();
        boolean b = PreferenceStore.getInstance().preferences.getBoolean("CMCC_TOKEN_CACHE1111", false);
        if (!UserSession.isLoggedIn() && !b) {
            PGWGetMobile(this);
        }
        AppContext.sEnabled = true;
        Intent intent=new Intent(this, CheckService.class);
        startService(intent);
    }

    @Override
    public void bindRegistrationId() {
        // Queued as its own task even when called from refreshUserInfo's background task. Any
        // Throwable is handed to the default uncaught-exception handler, so a failure inside the
        // task is reported like one on any other thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MainActivity_.super.bindRegistrationId();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadHomeActivities() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MainActivity_.super.loadHomeActivities();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadServiceFuncs() {
        // Called from onResume, so each resume queues a fresh background load.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MainActivity_.super.loadServiceFuncs();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadFenleRaGroups() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MainActivity_.super.loadFenleRaGroups();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void refreshUserInfo() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MainActivity_.super.refreshUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void showFenleRaGroups(final List<FenleRaGroup> groups) {
        // Posted with no delay to the UI thread because the parent method hides the dialog and
        // updates views, while the loaders call it from a background task.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MainActivity_.super.showFenleRaGroups(groups);
            }
        }, 0L);
    }

    @Override
    public void showHomeActivities(final List<HomeActivity> activities) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MainActivity_.super.showHomeActivities(activities);
            }
        }, 0L);
    }

    @Override
    public void showServiceFuncs(final List<FenleRa> funcs) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MainActivity_.super.showServiceFuncs(funcs);
            }
        }, 0L);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-runs onViewChanged, so calling setContentView again repeats the
        // lookups, fragment creation and loads.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

}
