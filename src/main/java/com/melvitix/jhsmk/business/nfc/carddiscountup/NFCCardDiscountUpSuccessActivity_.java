/*
 * Concrete subclass that builds the upgrade-success screen. onCreate makes its own notifier
 * current while registering itself, restores the previous one after super.onCreate, and then
 * inflates the layout. Every setContentView overload calls onViewChanged. That method binds the
 * seven parent view fields and the back control, then fills the views from the intent extras with
 * the same steps as the parent's initView.
 */
package com.melvitix.jhsmk.business.nfc.carddiscountup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.CheckBusTypeInfo;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.pool.AppUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public final class NFCCardDiscountUpSuccessActivity_ extends NFCCardDiscountUpSuccessActivity implements HasViews, OnViewChangedListener {

    /**
     * Holds this activity as its listener after onCreate, so each setContentView reaches
     * onViewChanged.
     */
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> onViewChangedNotifierListener_ = new HashMap<Class<?>, Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is the one current before, put back once super.onCreate has run.
        OnViewChangedNotifier cachedInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(cachedInjector);
        // The layout is inflated only after the base onCreate, so view binding follows base setup.
        setContentView(R.layout.activity_nfc_card_discount_up_success);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification follows super.setContentView so lookups find the new views. Both other
        // overloads keep this order.
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup assigns a parent field; an id absent from the layout leaves that field null.
        yearCheckLayout = (LinearLayout) hasViews.internalFindViewById(R.id.linear_year_check);
        nameView = (TextView) hasViews.internalFindViewById(R.id.tv_name);
        certNoView = (TextView) hasViews.internalFindViewById(R.id.tv_certNo);
        cardNoView = (TextView) hasViews.internalFindViewById(R.id.tv_cardNo);
        busTypeView = (TextView) hasViews.internalFindViewById(R.id.tv_bus_type);
        validityView = (TextView) hasViews.internalFindViewById(R.id.tv_validity);
        yearCheckView = (TextView) hasViews.internalFindViewById(R.id.tv_year_check);
        // The back control is optional; without it no listener is attached.
        View doBack = hasViews.internalFindViewById(R.id.doBack);

        if (doBack != null) {
            doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NFCCardDiscountUpSuccessActivity_.this.doBack();
                }
            });
        }
        // Population below matches the parent's: no extras or no card info leaves the views
        // untouched.
        initImmersionBar(true);
        Intent intent = getIntent() ;
        if(intent != null) {
            Bundle bundle = intent.getExtras() ;
            if(bundle != null) {
                // Bundle.getSerializable returns null when the key is absent, which skips all view
                // updates below.
                CheckBusTypeInfo updateCardInfo = (CheckBusTypeInfo) bundle.getSerializable("updateCardInfo") ;
                boolean isTrafficCard = bundle.getBoolean("isTrafficCard", false) ;
                if(updateCardInfo != null) {
                    nameView.setText(AppUtils.maskName(updateCardInfo.getName()));
                    certNoView.setText(AppUtils.maskCardNo(updateCardInfo.getCertNo()));
                    cardNoView.setText(updateCardInfo.getCardNo());
                    validityView.setText(updateCardInfo.getValidDateStr());
                    // For traffic cards the special type map supplies the bus type and the
                    // year-check row becomes visible. Otherwise the general map is used and the
                    // row is removed from layout with GONE.
                    if(isTrafficCard) {
                        busTypeView.setText((CharSequence) AppUtils.getSpecialCardTypeMap().get(updateCardInfo.getPermitBusType()));
                        yearCheckLayout.setVisibility(View.VISIBLE);
                        yearCheckView.setText(updateCardInfo.getValidDateStr());
                    } else {
                        busTypeView.setText((CharSequence) AppUtils.getCardTypeMap().get(updateCardInfo.getPermitBusType()));
                        yearCheckLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

    }
}
