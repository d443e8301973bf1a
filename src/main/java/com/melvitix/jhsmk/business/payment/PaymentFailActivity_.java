package com.melvitix.jhsmk.business.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import j.a.a.d.a_2;
import j.a.a.d.b_2;
import j.a.a.d.c_2;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class PaymentFailActivity_ extends com.melvitix.jhsmk.business.payment.PaymentFailActivity
    implements a_2, b_2
{
    public final c_2 notifier = new c_2();

    public PaymentFailActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int aId) {
        return(T) findViewById(aId);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // The static c_2.a points at this screen's notifier only for the super.onCreate call. The
        // previous value is restored right after, so it survives.
        c_2 previousNotifier = c_2.a;
        c_2.a = notifier;
        c_2.b(this);
        // Extras are read before super.onCreate so failReason is already set for anything that
        // call runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            failReason = bundle.getString("failReason");
        }
        super.onCreate(savedInstanceState);
        c_2.a = previousNotifier;
        setContentView(R.layout.activity_payment_fail);
    }

    @Override
    public void onViewChanged(a_2 hasViews) {
        // reasonText is only bound here, so setting its text must stay after this line.
        reasonText = (TextView) hasViews.internalFindViewById(R.id.tv_failReason);
        View view_xml_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_xml_btn_back = hasViews.internalFindViewById(R.id.btn_back);
        if (view_xml_doBack!= null) {
            view_xml_doBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    doBack();
                }

            }
            );
        }
        if (view_xml_btn_back!= null) {
            view_xml_btn_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    doBack();
                }

            }
            );
        }
        initImmersionBar(true);
        reasonText.setText("原因：" + failReason);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Called after super so the layout is in place; every setContentView overload does the
        // same.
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
