package com.melvitix.jhsmk.business.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.melvitix.jhsmk.R;

import j.a.a.d.a_2;
import j.a.a.d.b_2;
import j.a.a.d.c_2;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class PaymentQueryResultActivity_ extends com.melvitix.jhsmk.business.payment.PaymentQueryResultActivity
    implements a_2, b_2
{
    public final c_2 notifier = new c_2();

    public PaymentQueryResultActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int aId) {
        return(T) findViewById(aId);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // c_2.a is switched to this notifier only around super.onCreate and restored afterwards.
        c_2 previousNotifier = c_2.a;
        c_2.a = notifier;
        c_2.b(this);
        // orderNo is set before super.onCreate and before the query fired from onViewChanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String amount = bundle.getString("success_amt");
            orderNo = bundle.getString("success_order");
        }
        super.onCreate(savedInstanceState);
        c_2.a = previousNotifier;
        setContentView(R.layout.activity_payment_query_result);
    }

    @Override
    public void onViewChanged(a_2 hasViews) {
        View view_xml_doBack = hasViews.internalFindViewById(R.id.doBack);
        if (view_xml_doBack!= null) {
            view_xml_doBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    doBack();
                }

            }
            );
        }
        // The first order query starts here, once the layout is bound; each call bumps queryCount.
        initImmersionBar(true);
        queryOrderStatus();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier runs after super so the layout is already set; all overloads do the same.
        notifier.a(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        notifier.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.a(this);
    }

}
