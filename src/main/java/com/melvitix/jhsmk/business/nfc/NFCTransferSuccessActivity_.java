/*
 * Subclass that wires the transfer-success screen to its layout. In onCreate it makes its own
 * notifier current, so registering itself adds it to that notifier, then restores the previous one
 * and inflates the layout. Each setContentView overload then calls onViewChanged, which binds the
 * four text views and three buttons and fills the text from the launching intent's extras. The
 * back control calls doBack, the back button finishes, and the recharge button opens the NFC
 * launcher screen through an auth-required start before finishing.
 */
package com.melvitix.jhsmk.business.nfc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.pool.AppUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public final class NFCTransferSuccessActivity_ extends NFCTransferSuccessActivity implements HasViews, OnViewChangedListener {

    /**
     * Notifier that receives this activity as a listener in onCreate and calls onViewChanged after
     * every setContentView.
     */
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> onViewChangedNotifierListener_ = new HashMap<Class<?>, Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back after
        // super.onCreate; only registrations made while injector is current land on it.
        OnViewChangedNotifier cachedInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(cachedInjector);
        // The layout is set after super.onCreate, so view binding and extras handling run once the
        // base class has finished creating.
        setContentView(R.layout.activity_nfc_transfer_success);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView lets internalFindViewById see the newly inflated
        // hierarchy; the other two overloads do the same.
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
        orderNoView = (TextView) hasViews.internalFindViewById(R.id.tv_nfc_order_no);
        cardNoView = (TextView) hasViews.internalFindViewById(R.id.tv_nfc_recharge_card_no);
        rechargeAmtView = (TextView) hasViews.internalFindViewById(R.id.tv_nfc_recharge);
        balanceView = (TextView) hasViews.internalFindViewById(R.id.tv_nfc_bal);
        // The click targets are kept as locals because they only need listeners; each is
        // null-checked in case the layout lacks that id.
        View doBack = hasViews.internalFindViewById(R.id.doBack);
        View btn_back = hasViews.internalFindViewById(R.id.btn_back);
        View btn_recharge = hasViews.internalFindViewById(R.id.btn_recharge);

        if (doBack != null) {
            doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NFCTransferSuccessActivity_.this.doBack();
                }
            });
        }
        if (btn_back != null) {
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NFCTransferSuccessActivity_.this.finish();
                }
            });
        }
        if (btn_recharge != null) {
            btn_recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.startActivityAuthRequired(NFCLauncherActivity_.class);
                    NFCTransferSuccessActivity_.this.finish();
                }
            });
        }

        initImmersionBar(true);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing key makes getString return null for that view's text.
                orderNoView.setText(bundle.getString("orderNo"));
                String cardNoStr = bundle.getString("cardNo");
                // Only numbers longer than 8 characters are masked, keeping the first and last
                // four: "123456789" becomes "1234****6789". Null, empty or 8-character-or-shorter
                // numbers leave the view blank.
                if (AppUtils.isNotEmpty(cardNoStr) && cardNoStr.length() > 8) {
                    cardNoView.setText(cardNoStr.substring(0, 4) + "****" + cardNoStr.substring(cardNoStr.length() - 4));
                } else {
                    cardNoView.setText("");
                }
                rechargeAmtView.setText(bundle.getString("rechargeAmt"));
                balanceView.setText(bundle.getString("balance"));
            }
        }

    }
}
