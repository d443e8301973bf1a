/*
 * Builds a HomeGridItemView whose children are inflated and bound inside its own constructor. The
 * constructor registers the view as a listener on its own notifier, which is briefly made the
 * current one. It then calls onFinishInflate, which inflates the grid-item layout into this view
 * and fires the notifier, so onViewChanged looks up icon, title and badge and setItemView works
 * right after construction.
 */
package com.melvitix.jhsmk.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class HomeGridItemView_ extends HomeGridItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating a second time when the framework also calls onFinishInflate.
     */
    public boolean inflated = false;

    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public HomeGridItemView_(Context context) {
        super(context);
        // 临时切换当前通知器，把本视图注册为视图变化监听
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restoring the previous notifier sends listeners registered later to that notifier
        // instead of this view's one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.view_home_func_grid_item, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        icon = (ImageView) hasViews.internalFindViewById(R.id.home_grid_item_pic);
        title = (TextView) hasViews.internalFindViewById(R.id.home_grid_item_text);
        badge = (TextView) hasViews.internalFindViewById(R.id.text_badge);
    }
}
