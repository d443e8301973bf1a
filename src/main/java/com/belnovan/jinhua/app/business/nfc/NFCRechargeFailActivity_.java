/*
 * Wires NFCRechargeFailActivity to the activity_nfc_fail layout. init_ and super.onCreate run
 * while the static c_2.a slot holds this instance's c_2, and the layout is set after that slot is
 * restored. onViewChanged binds the title and the three text views. It makes btn_back and do_back
 * finish the screen, makes btn_recharge open NFC recharge again and then finish, and ends by
 * calling initView.
 */
package com.belnovan.jinhua.app.business.nfc;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.util.AccountNavigator;
import com.melvitix.jhsmk.R;

import i.a.a.d.a_2;
import i.a.a.d.b_2;
import i.a.a.d.c_2;

import java.util.HashMap;

public final class NFCRechargeFailActivity_ extends NFCRechargeFailActivity implements a_2, b_2 {
    public final c_2 onViewChangedNotifier_ = new c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier while the superclass is created
        c_2 previousNotifier = c_2.a;
        c_2.a = onViewChangedNotifier_;
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a = previousNotifier;
        setContentView(R.layout.activity_nfc_fail);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a(this);
    }

    private void init_(Bundle savedInstanceState) {
        c_2.b(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(a_2 hasViews) {
        titleLabel = hasViews.internalFindViewById(R.id.tv_navigation_label);
        orderNoText = hasViews.internalFindViewById(R.id.tv_nfc_order_no);
        cardNoText = hasViews.internalFindViewById(R.id.tv_nfc_recharge_card_no);
        failReasonText = hasViews.internalFindViewById(R.id.text_fail_reason);
        View btn_back = hasViews.internalFindViewById(R.id.btn_back);
        View do_back = hasViews.internalFindViewById(R.id.do_back);
        View btn_recharge = hasViews.internalFindViewById(R.id.btn_recharge);
        // Each button lookup is null if the layout lacks that id, and a null button simply gets no
        // handler.
        if (btn_back != null) {
            btn_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NFCRechargeFailActivity_.this.finish();
                }
            });
        }
        if (do_back != null) {
            do_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NFCRechargeFailActivity_.this.finish();
                }
            });
        }
        if (btn_recharge != null) {
            btn_recharge.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // finish runs right after openNfcRecharge, so this result screen is closed
                    // rather than left behind it.
                    AccountNavigator.openNfcRecharge(NFCRechargeFailActivity_.this);
                    NFCRechargeFailActivity_.this.finish();
                }
            });
        }
        // initView writes the extras into orderNoText, cardNoText and failReasonText, so it must
        // follow their binding above.
        initView();
    }

    public NFCRechargeFailActivity_() {
        new HashMap<>();
    }

}
