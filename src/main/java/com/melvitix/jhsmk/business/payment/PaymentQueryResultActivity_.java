/*
 * Builds the query-result screen at run time. onCreate reads the extras and registers on this
 * screen's view-change notifier. setContentView then fires onViewChanged, which binds the back
 * view and starts the status query.
 */
package com.melvitix.jhsmk.business.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class PaymentQueryResultActivity_ extends com.melvitix.jhsmk.business.payment.PaymentQueryResultActivity
    implements HasViews, OnViewChangedListener
{
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PaymentQueryResultActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int aId) {
        return(T) findViewById(aId);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // OnViewChangedNotifier.a is switched to this notifier only around super.onCreate and restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The extras are read before super.onCreate so orderNo is set before onViewChanged sends
        // it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String amount = bundle.getString("success_amt");
            orderNo = bundle.getString("success_order");
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the previous notifier is restored; the overloads below notify this page's own
        // notifier.
        setContentView(R.layout.activity_payment_query_result);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_xml_doBack = hasViews.internalFindViewById(R.id.doBack);
        // If the layout has no doBack view, the back button is simply left unbound.
        if (view_xml_doBack!= null) {
            view_xml_doBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    doBack();
                }

            }
            );
        }
        initImmersionBar(true);
        // Each call raises queryCount and posts another /v1/sdk/query request, so a second
        // setContentView sends another query.
        queryOrderStatus();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying here is what runs onViewChanged after each layout change.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

}
