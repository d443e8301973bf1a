/*
 * Subclass of PaymentSuccessActivity that wires the success screen at runtime. onCreate copies the
 * "success_amt" intent extra into amount, runs the base onCreate with viewHelper installed as the
 * active notifier, and then sets the layout. Each setContentView overload forwards to the parent
 * and then notifies viewHelper, which calls onViewChanged on this object. onViewChanged looks up
 * the amount text view and the two back controls, routes both clicks to doBack, and shows the
 * amount with a yen sign in front. The amount must therefore be set before the layout is inflated,
 * and the order of steps in onCreate ensures this.
 */
package com.melvitix.jhsmk.business.payment;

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
public final class PaymentSuccessActivity_
    extends PaymentSuccessActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate and fires them each time a content view is
     * set.
     */
    public final OnViewChangedNotifier viewHelper
            = new OnViewChangedNotifier();

    public PaymentSuccessActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in viewHelper makes the registration on the next line land on this activity's
        // notifier; the previous notifier is restored right after super.onCreate, so later
        // registrations elsewhere go to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        {
            Bundle savedInstanceState_;
            // The amount is copied before super.onCreate so amount is already set while the
            // base onCreate runs; with no extras it keeps its field value.
            savedInstanceState_ = getIntent().getExtras();
            if (savedInstanceState_!= null) {
                Object _value = savedInstanceState_.getString("success_amt");
                this.amount = ((String) _value);
            }
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; the overridden setContentView then notifies
        // viewHelper, which is what triggers onViewChanged.
        setContentView(R.layout.activity_payment_success);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        // amountText is used unchecked below, so the layout must contain tv_payAmt.
        this.amountText = ((TextView) hasViews.internalFindViewById(R.id.tv_payAmt));
        // Both back controls are optional: if the layout lacks one, that control simply gets no
        // handler.
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_btnBack = hasViews.internalFindViewById(R.id.btn_back);
        if (view_doBack!= null) {
            view_doBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PaymentSuccessActivity_.this.doBack();
                }
            });
        }
        if (view_btnBack!= null) {
            view_btnBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PaymentSuccessActivity_.this.doBack();
                }
            });
        }

        initImmersionBar(true);
        // The text is built directly from amount, so an extra of "12.50" is shown as ¥12.50.
        this.amountText.setText("¥" + amount);
    }

}
