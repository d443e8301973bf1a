/*
 * Generated-style subclass of AdvertiseActivity that supplies the layout, view binding, the skip
 * click and background loading. onCreate makes bindings the current notifier, registers itself,
 * runs the parent onCreate, and then restores the previous notifier. Next it calls setContentView,
 * and each setContentView overload fires notifyViewChanged, which calls onViewChanged to fill
 * timeText and launchImage. loadAdvertisement is moved onto BackgroundExecutor, so the parent's
 * blocking request runs off the main thread.
 */
package com.belnovan.jinhua.app.business;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.gyf.immersionbar.ImmersionBar;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

/**
 * 广告页
 */
@SuppressLint("NonConstantResourceId")
public final class AdvertiseActivity_ extends AdvertiseActivity
        implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier bindings = new OnViewChangedNotifier();

    public static final int defaultFlags = 0;

    public AdvertiseActivity_() {
        new HashMap<>();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindings.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The notifier swap must come before registerOnViewChangedListener, which registers on
        // whichever notifier is current. Without it, this listener would land on the outer one and
        // onViewChanged would never run for this screen.
        OnViewChangedNotifier activityInjector = bindings;
        OnViewChangedNotifier outerActivityInjector = OnViewChangedNotifier.currentNotifier;
        OnViewChangedNotifier.currentNotifier = activityInjector;
        // Sets the flag bit in both the value and the mask, before any layout is inflated.
        getWindow().setFlags(1024, 1024);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before super.onCreate, so the countdown exists before any base-class setup runs.
        countdownTask = new Countdown(AdvertiseActivity_.this);

        super.onCreate(savedInstanceState);

        // Restoring the outer notifier keeps later registrations in nested or following screens
        // from attaching to this one.
        OnViewChangedNotifier.currentNotifier = outerActivityInjector;
        // Triggers notifyViewChanged through the override, so the views are bound here and not
        // before.
        setContentView(R.layout.activity_advertise);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        timeText = (TextView) viewFinder.internalFindViewById(R.id.time_text);
        launchImage = (ImageView) viewFinder.internalFindViewById(R.id.image_launch);
        View _view = viewFinder.internalFindViewById(R.id.linear_step);
        // internalFindViewById yields null when the layout lacks the id; the click is then simply
        // not wired.
        if (_view != null) {
            _view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Cancels the pending tick first, so the countdown cannot call goNext a second
                    // time after the skip.
                    if (uiHandler != null) uiHandler.removeCallbacks(countdownTask);
                    goNext();
                }
            });
        }
        ImmersionBar.with(this).init();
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
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected view type must match the layout, or a
        // ClassCastException appears at the assignment.
        return (T) findViewById(id);
    }

    @Override
    public void loadAdvertisement() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Calls the parent's blocking request on the executor thread; the parent then
                    // returns to the UI thread itself.
                    AdvertiseActivity_.super.loadAdvertisement();
                } catch (Throwable e) {
                    // Any failure is passed to the default uncaught-exception handler instead of
                    // being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }
}
