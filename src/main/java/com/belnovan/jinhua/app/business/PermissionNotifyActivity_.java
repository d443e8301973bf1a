/*
 * Subclass of PermissionNotifyActivity that supplies the layout and the button wiring. onCreate
 * makes bindings the current notifier, registers itself, runs the parent onCreate and restores the
 * previous notifier. It then sets the layout, and each setContentView overload fires
 * notifyViewChanged, so onViewChanged binds the permission button. Pressing that button opens the
 * guide screen and closes this one. Unlike the other subclasses it sets no window flags in
 * onCreate.
 */
package com.belnovan.jinhua.app.business;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.business.guide.GuideActivity_;
import com.gyf.immersionbar.ImmersionBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

/**
 * 申请权限告知页
 */
@SuppressLint("NonConstantResourceId")
public final class PermissionNotifyActivity_ extends PermissionNotifyActivity
        implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier bindings = new OnViewChangedNotifier();

    public PermissionNotifyActivity_() {
        new HashMap<>();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindings.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // bindings must be current when the listener registers, or the registration goes to the
        // outer notifier and the button is never wired.
        OnViewChangedNotifier activityInjector = bindings;
        OnViewChangedNotifier outerActivityInjector = OnViewChangedNotifier.currentNotifier;
        OnViewChangedNotifier.currentNotifier = activityInjector;
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Restores the outer notifier so later screens do not register on this one.
        OnViewChangedNotifier.currentNotifier = outerActivityInjector;
        setContentView(R.layout.activity_permission_notify);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        View _view = viewFinder.internalFindViewById(R.id.bt_permission);
        // findViewById returns null when the layout has no such id; the click handler is then
        // skipped and the screen has no exit button.
        if (_view != null) {
            _view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    startActivity(new Intent(PermissionNotifyActivity_.this, GuideActivity_.class));
                    // Finishing here means back from the guide screen does not return to this
                    // notice.
                    finish();
                }
            });
        }
        ImmersionBar.with(this).init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected view type must match the view in the layout.
        return (T) findViewById(id);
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

}
