/*
 * Subclass of the guide screen that installs the guide layout and wires its two buttons once the
 * content view is set. onCreate registers this instance with its own notifier around the base
 * onCreate, then setContentView triggers onViewChanged, which attaches the listeners.
 */
package com.melvitix.jhsmk.business.guide;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import app.pool.AppUtils;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
final public class GuideActivity_ extends GuideActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans = new HashMap<>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration must happen while this instance's notifier is current, because
        // registerOnViewChangedListener adds to the current notifier; otherwise onViewChanged
        // would never be called.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Set after the previous notifier is restored; setContentView notifies through the field,
        // so the call still reaches this instance.
        setContentView(R.layout.activity_guide);
    }

    @Override
    public void onViewChanged(HasViews view) {
        View doBack = view.internalFindViewById(R.id.doBack);
        View image_experience_app = view.internalFindViewById(R.id.image_experience_app);
        if (doBack != null) {
            doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GuideActivity_.this.doBack();
                }
            });
        }

        if (image_experience_app != null) {
            image_experience_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This button calls AppUtils.onGuideFinished and then closes only this screen,
                    // unlike back, which exits the app.
                    AppUtils.onGuideFinished();
                    GuideActivity_.this.finish();
                }
            });
        }
        initImmersionBar(false);
        initImmersionBar(false);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so swapping the content rebinds the listeners on
        // the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
