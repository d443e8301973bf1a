/*
 * Binds a RelativeLayout list item to its inflated children. The constructor registers the view
 * with its own OnViewChangedNotifier. onFinishInflate inflates view_home_service_group_item into
 * the view once and then fires that notifier. onViewChanged looks up the container, icon, title
 * and description views and stores them in the inherited fields, which stay null until
 * onFinishInflate has run.
 */
package com.belnovan.jinhua.app.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeServiceGroupItemView_
    extends HomeServiceGroupItemView
    implements HasViews, OnViewChangedListener
{

    public boolean inflated = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public HomeServiceGroupItemView_(Context context) {
        super(context);
        // registerOnViewChangedListener adds to whichever notifier is current, so viewNotifier is
        // swapped in for the registration and the returned one is put back afterwards.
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
        // The flag stops a second onFinishInflate call from inflating the layout again and adding
        // a duplicate set of children.
        if (inflated == false) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.view_home_service_group_item, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews serviceRouterHelper) {
        containerView = ((RelativeLayout) serviceRouterHelper.internalFindViewById(R.id.rl_service_group_item_container));
        iconView = ((ImageView) serviceRouterHelper.internalFindViewById(R.id.iv_service_group_item_logo));
        titleView = ((TextView) serviceRouterHelper.internalFindViewById(R.id.tv_service_group_item_title));
        contentView = ((TextView) serviceRouterHelper.internalFindViewById(R.id.tv_service_group_item_desc));
    }

}
