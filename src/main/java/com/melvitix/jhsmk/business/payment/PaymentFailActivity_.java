/*
 * Builds the fail screen at run time. onCreate reads the failReason extra, registers this page on
 * its own view-change notifier and sets the layout. Each setContentView overload then fires
 * onViewChanged, which binds the reason label, routes both back views to doBack and repeats the
 * steps of initView. Because onViewChanged looks views up, it only works once a layout has been
 * set.
 */
package com.melvitix.jhsmk.business.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class PaymentFailActivity_ extends com.melvitix.jhsmk.business.payment.PaymentFailActivity
    implements HasViews, OnViewChangedListener
{
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PaymentFailActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int aId) {
        // The cast is unchecked because T is taken from the caller, so a view of another type
        // fails with ClassCastException where the result is used.
        return(T) findViewById(aId);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // The static OnViewChangedNotifier.a points at this screen's notifier only for the super.onCreate call. The
        // previous value is restored right after, so it survives.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The extra is read before super.onCreate, so failReason is in place before any base-class
        // setup and before onViewChanged displays it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            failReason = bundle.getString("failReason", failReason);
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the previous notifier is restored. The overload below notifies the
        // instance field directly, and that is what triggers onViewChanged.
        setContentView(R.layout.activity_payment_fail);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        reasonText = (TextView) hasViews.internalFindViewById(R.id.tv_failReason);
        View view_xml_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_xml_btn_back = hasViews.internalFindViewById(R.id.btn_back);
        // Each click view is optional: a layout without that id simply gets no listener.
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
        // Any later content swap rebinds the views and attaches the listeners again.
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
