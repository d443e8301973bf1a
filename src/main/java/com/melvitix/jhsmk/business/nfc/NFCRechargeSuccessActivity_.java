/*
 * Subclass of the recharge-success page that inflates activity_nfc_success, binds the order, card,
 * amount and balance text views plus three buttons, and then calls initView to fill them. First
 * onCreate registers this activity on its own notifier, then setContentView fires
 * notifyViewChanged, and onViewChanged does the binding. initView depends on that order because it
 * writes to the bound fields.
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
public final class NFCRechargeSuccessActivity_ extends NFCRechargeSuccessActivity
        implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NFCRechargeSuccessActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped to this instance's one only around registration
        // and super.onCreate, then restored. This attaches the listener here and not to whatever
        // notifier another screen left current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, and this call is what triggers the binding and
        // initView.
        setContentView(R.layout.activity_nfc_success);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private final HashMap<Integer, View> views_ = new HashMap<Integer, View>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * The back arrow calls the inherited doBack, the back button just finishes, and the recharge
     * button goes through rechargeCard. Any of the three that is absent from the layout is left
     * without a listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        orderNoView = (TextView) hasViews.internalFindViewById(R.id.tv_nfc_order_no);
        cardNoView = (TextView) hasViews.internalFindViewById(R.id.tv_nfc_recharge_card_no);
        rechargeAmtView = (TextView) hasViews.internalFindViewById(R.id.tv_nfc_recharge);
        balanceView = (TextView) hasViews.internalFindViewById(R.id.tv_nfc_bal);
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_finish = hasViews.internalFindViewById(R.id.btn_back);
        View view_rechargeCard = hasViews.internalFindViewById(R.id.btn_recharge);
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
        // Last step, after all fields are assigned.
        initView();
    }

}
