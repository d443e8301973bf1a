/*
 * Adds layout binding to NFCQuestionItemView. The constructor registers the view on its own
 * notifier, and onFinishInflate inflates item_list_nfc_question into it once and fires that
 * notifier. onViewChanged then fills titleView and contentView from the inflated children, and
 * setItemView relies on those fields.
 */
package com.belnovan.jinhua.app.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NFCQuestionItemView_
    extends NFCQuestionItemView
    implements HasViews, OnViewChangedListener
{

    public boolean inflated = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public NFCQuestionItemView_(Context context) {
        super(context);
        // Making viewNotifier current around the registration puts this listener on it, and
        // restoring the returned notifier leaves any outer one current again.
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
        // Guards against inflating the item layout twice when onFinishInflate is called more than
        // once.
        if (inflated == false) {
            inflated = true;
            LinearLayout.inflate(getContext(), R.layout.item_list_nfc_question, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews serviceRouterHelper) {
        titleView = ((TextView) serviceRouterHelper.internalFindViewById(R.id.tv_question_title));
        contentView = ((TextView) serviceRouterHelper.internalFindViewById(R.id.tv_question_content));
    }

}
