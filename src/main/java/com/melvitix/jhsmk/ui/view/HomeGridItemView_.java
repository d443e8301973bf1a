package com.melvitix.jhsmk.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import j.a.a.d.a_2;
import j.a.a.d.b_2;
import j.a.a.d.c_2;

@SuppressLint("NonConstantResourceId")
public final class HomeGridItemView_ extends HomeGridItemView
        implements a_2, b_2 {

    /**
     * Guards onFinishInflate so the layout is inflated into this view at most once, even if the
     * callback runs again.
     */
    public boolean inflated = false;

    public final c_2 notifier = new c_2();

    public HomeGridItemView_(Context context) {
        super(context);
        // 临时切换当前通知器，把本视图注册为视图变化监听
        c_2 previousNotifier = c_2.a;
        c_2.a = notifier;
        c_2.b(this);
        c_2.a = previousNotifier;

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller chooses T and gets a ClassCastException if it does not match
        // the found view.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Attaches view_home_func_grid_item as children of this view. The ids looked up in
            // onViewChanged must exist in that layout.
            RelativeLayout.inflate(getContext(), R.layout.view_home_func_grid_item, this);
            notifier.a(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(a_2 hasViews) {
        // These lookups fill the fields used by setItemView. If an id is missing, the field stays
        // null.
        icon = (ImageView) hasViews.internalFindViewById(R.id.home_grid_item_pic);
        title = (TextView) hasViews.internalFindViewById(R.id.home_grid_item_text);
        badge = (TextView) hasViews.internalFindViewById(R.id.text_badge);
    }
}
