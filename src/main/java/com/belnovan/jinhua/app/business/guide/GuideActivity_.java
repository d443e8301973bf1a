/*
 * Sets up the guide screen. On creation it sets the first-install flag to false and inflates the
 * guide layout. Once the content view is set, it finds the pager and gives it a three-page
 * GuidePagerAdapter. The notifier swap in onCreate must happen before init_ so the listener
 * registration goes to this activity's own notifier. Every setContentView overload fires that
 * notifier, so onViewChanged binds the pager again.
 */
package com.belnovan.jinhua.app.business.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.citycard.mobile.app.core.context.AppContext;
import com.citycard.mobile.app.util.PreferenceStore;
import com.melvitix.jhsmk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class GuideActivity_ extends GuideActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GuideActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Made current only around init_ and super.onCreate; the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_guide);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs on every creation, not just the first; apply() writes the flag to disk
        // asynchronously.
        PreferenceStore.getInstance(AppContext.instance.context).preferences.edit().putBoolean("jinhua_first_install", false).apply();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        // A new adapter is set on every content change, replacing any earlier one.
        viewPager.setAdapter(new GuidePagerAdapter(this.getSupportFragmentManager()));
        viewPager.getAdapter().notifyDataSetChanged();
    }

}
