/*
 * Adds layout binding to SearchItemView. The constructor registers the view on its own notifier,
 * and onFinishInflate inflates item_list_search into it once and fires that notifier.
 * onViewChanged then assigns iconView and nameView, which setItemView needs before it can show an
 * entry.
 */
package com.belnovan.jinhua.app.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchItemView_
    extends SearchItemView
    implements HasViews, OnViewChangedListener
{

    public boolean inflated = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public SearchItemView_(Context context) {
        super(context);
        // The listener is registered while viewNotifier is current, and the previous notifier is
        // restored afterwards.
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
        // The flag keeps a repeated onFinishInflate call from adding a second copy of the item
        // layout.
        if (inflated == false) {
            inflated = true;
            LinearLayout.inflate(getContext(), R.layout.item_list_search, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews serviceRouterHelper) {
        iconView = ((ImageView) serviceRouterHelper.internalFindViewById(R.id.iv_search));
        nameView = ((TextView) serviceRouterHelper.internalFindViewById(R.id.tv_search));
    }

}
