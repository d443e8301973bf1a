/*
 * Subclass of the trade-records page that inflates activity_nfc_trade_records and binds the title,
 * both lists, the tabs, the underlines and the empty-state views. It wires the back arrow to
 * doBack and the two tab areas to showRechargeRecords and showConsumeRecords. onCreate registers
 * this activity on its own notifier, and setContentView then fires onViewChanged, which binds
 * everything and ends with initView. The recharge tab is therefore drawn as soon as the layout
 * exists.
 */
package com.melvitix.jhsmk.business.nfc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.TradeRecordAdapterWithContext;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.widget.TitleLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class NFCTradeRecordsActivity_ extends NFCTradeRecordsActivity
        implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NFCTradeRecordsActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current static notifier is replaced only around registration and super.onCreate,
        // then restored, so the listener lands on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // An adapter is created before super.onCreate, with this activity and a null second
        // argument. initView's showRechargeRecords replaces it whenever CardCache holds recharge
        // records; otherwise it stays in the field without being attached to a list.
        adapter = new TradeRecordAdapterWithContext(this, null);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_nfc_trade_records);
    }

    /**
     * All three setContentView overloads notify after the superclass call. Switching layout by any
     * path therefore rebinds the fields and reruns initView, which resets the page to the recharge
     * tab.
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
        titleLayout = (TitleLayout) hasViews.internalFindViewById(R.id.titleLayout);
        noRecordsLayout = (LinearLayout) hasViews.internalFindViewById(R.id.linear_no_records);
        rechargeList = (RecyclerView) hasViews.internalFindViewById(R.id.recharge_trade_list);
        consumeList = (RecyclerView) hasViews.internalFindViewById(R.id.consume_trade_list);
        noRecordsText = (TextView) hasViews.internalFindViewById(R.id.tv_no_records);
        noRecordsImage = (ImageView) hasViews.internalFindViewById(R.id.image_no_records);
        rechargeTab = (TextView) hasViews.internalFindViewById(R.id.text_recharge);
        consumeTab = (TextView) hasViews.internalFindViewById(R.id.text_consume);
        // Both underlines are bound as TextView, and only their background colour and visibility
        // are ever changed.
        rechargeLine = (TextView) hasViews.internalFindViewById(R.id.line_recharge);
        consumeLine = (TextView) hasViews.internalFindViewById(R.id.line_consume);
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_showRechargeRecords = hasViews.internalFindViewById(R.id.linear_recharge_records);
        View view_showConsumeRecords = hasViews.internalFindViewById(R.id.linear_consume_records);
        if (view_doBack != null) {
            view_doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doBack();
                }
            });
        }
        // Tab clicks attach to the enclosing linear_recharge_records and linear_consume_records
        // containers, not to the text labels. Each one is skipped when the layout lacks it.
        if (view_showRechargeRecords != null) {
            view_showRechargeRecords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRechargeRecords();
                }
            });
        }
        if (view_showConsumeRecords != null) {
            view_showConsumeRecords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showConsumeRecords();
                }
            });
        }
        initView();
    }

}
