/*
 * Subclass of the recharge-failure page that inflates activity_nfc_fail, binds its three text
 * views and three buttons, then runs the page's initView. Control goes from onCreate to
 * setContentView, then through the notifier's notifyViewChanged to onViewChanged, so the views are
 * assigned before initView reads the intent extras into them. The notifier field is shared state.
 * It must hold this activity as a listener before any setContentView call, or onViewChanged never
 * runs.
 */
package com.melvitix.jhsmk.business.nfc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class NFCRechargeFailActivity_ extends NFCRechargeFailActivity
        implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NFCRechargeFailActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one just long enough for the listener
        // registration to land on it. The previous notifier is put back after super.onCreate so
        // other screens keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_nfc_fail);
    }

    /**
     * Every setContentView overload ends by notifying, so replacing the layout by any route
     * rebinds the fields and reruns initView.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private final HashMap<Integer, View> views_ = new HashMap<Integer, View>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        orderNoView = (TextView) hasViews.internalFindViewById(R.id.tv_nfc_order_no);
        cardNoView = (TextView) hasViews.internalFindViewById(R.id.tv_nfc_recharge_card_no);
        failReasonView = (TextView) hasViews.internalFindViewById(R.id.text_fail_reason);
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_finish = hasViews.internalFindViewById(R.id.btn_back);
        View view_rechargeCard = hasViews.internalFindViewById(R.id.btn_recharge);
        // A click target that the layout does not contain is simply left without a listener.
        if (view_doBack != null) {
            view_doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doBack();
                }
            });
        }
        if (view_finish != null) {
            view_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        if (view_rechargeCard != null) {
            view_rechargeCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rechargeCard();
                }
            });
        }
        // Runs last so that initView sees the freshly bound views.
        initView();
    }

}
