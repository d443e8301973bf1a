/*
 * Subclass of LaucherActivity that supplies the layout and moves each step onto the right thread.
 * onCreate makes bindings the current notifier, registers itself, runs the parent onCreate,
 * restores the notifier and then sets the layout. Setting the layout fires onViewChanged, which
 * starts checkVersionUpgrade. That check runs on BackgroundExecutor so its preference I/O and 500
 * ms sleep stay off the main thread. Its closing call to navigateAfterLaunch is sent back to the
 * UI thread, where the dialog and activity start happen.
 */
package com.belnovan.jinhua.app.business;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melvitix.jhsmk.R;
import com.gyf.immersionbar.ImmersionBar;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class LaucherActivity_ extends LaucherActivity
        implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier bindings = new OnViewChangedNotifier();

    public LaucherActivity_() {
        new HashMap<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        OnViewChangedNotifier activityInjector = bindings;
        // The outer notifier is saved so it can be restored once the parent onCreate returns.
        OnViewChangedNotifier outerActivityInjector = OnViewChangedNotifier.currentNotifier;
        OnViewChangedNotifier.currentNotifier = activityInjector;
        getWindow().setFlags(1024, 1024);
        // Registers on bindings, because it was made current just above.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.currentNotifier = outerActivityInjector;
        // Setting the layout triggers onViewChanged, which starts the version check, so the check
        // begins only after the view exists.
        setContentView(R.layout.activity_launcher);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        ImmersionBar.with(this).init();
        // Goes to the background override below, not straight into the parent method.
        checkVersionUpgrade();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindings.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindings.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParameter) {
        super.setContentView(view, layoutParameter);
        bindings.notifyViewChanged(this);
    }

    @Override
    public void checkVersionUpgrade() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // The parent method ends by calling navigateAfterLaunch. Dynamic dispatch
                    // sends that call to this class's override, which moves it back to the UI
                    // thread.
                    LaucherActivity_.super.checkVersionUpgrade();
                } catch (Throwable e) {
                    // Failures on the executor thread go to the default uncaught-exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void navigateAfterLaunch() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Runs the parent navigation with no delay on the UI thread; starting activities
                // and showing dialogs are done there.
                LaucherActivity_.super.navigateAfterLaunch();
            }
        }, 0);
    }
}
