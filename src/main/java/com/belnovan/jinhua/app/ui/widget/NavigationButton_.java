/*
 * Binds NavigationButton to layout_nav_item. Both constructors register the view on its own
 * notifier, and the AttributeSet one serves declarations in XML. onFinishInflate, which Android
 * calls after inflating such a declaration, inflates the item layout into the button once and
 * fires the notifier. onViewChanged then sets iconView and titleView, which setup and setSelected
 * both require.
 */
package com.belnovan.jinhua.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NavigationButton_
    extends NavigationButton
    implements HasViews, OnViewChangedListener
{

    public boolean inflated = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public NavigationButton_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registration goes to viewNotifier because it is made current first, and the outer
        // notifier is restored right after.
        OnViewChangedNotifier activityInjector = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(activityInjector);
    }

    public NavigationButton_(Context context) {
        super(context);
        OnViewChangedNotifier activityInjector = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(activityInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Inflating only on the first call keeps the button from holding two copies of its layout.
        if (inflated == false) {
            inflated = true;
            FrameLayout.inflate(getContext(), R.layout.layout_nav_item, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews serviceRouterHelper) {
        // The lookups search the layout inflated into this button, so they find nothing before
        // onFinishInflate has run.
        iconView = ((ImageView) serviceRouterHelper.internalFindViewById(R.id.nav_iv_icon));
        titleView = ((TextView) serviceRouterHelper.internalFindViewById(R.id.nav_tv_title));
        TextView dotView = ((TextView) serviceRouterHelper.internalFindViewById(R.id.nav_tv_dot));
    }

}
