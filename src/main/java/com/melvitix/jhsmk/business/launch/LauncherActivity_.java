/*
 * Shows the launch layout full screen, styles the status bar and, once the views are bound,
 * schedules LaunchRunnable on the shared BaseActivity handler after 500 ms. The same notifier swap
 * used by the other screens makes setContentView trigger onViewChanged. As a result, the delay
 * starts only after the layout has been set.
 */
package com.melvitix.jhsmk.business.launch;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;

import app.launch.LaunchRunnable;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class LauncherActivity_
        extends LauncherActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Receives this activity as its listener during onCreate, and is notified by each
     * setContentView overload.
     */
    public final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();


    public LauncherActivity_() { new HashMap<String, Object>(); }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Captures the current notifier so it can be restored once super.onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(annotationHelper);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN. It is applied to the window before
        // super.onCreate and before any layout is attached.
        this.getWindow().setFlags(1024, 1024);
        // Registration must happen while annotationHelper is the current notifier, or
        // onViewChanged would never run.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_launcher);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ImmersionBar settings are only collected by these calls and take effect when init()
        // runs.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.keyboardEnable(true);
        statusBar.statusBarDarkFont(true, 0.2F);
        statusBar.init();
        // The runnable receives this activity and is posted to the static BaseActivity.HANDLER
        // rather than to a view. The 500 ms delay therefore counts from the moment the views are
        // bound.
        BaseActivity.HANDLER.postDelayed(
                new LaunchRunnable(LauncherActivity_.this),
                500L);
    }

}
