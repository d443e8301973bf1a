/*
 * Shows a successful NFC recharge. initView sets the title and fills the order number, card number
 * and amount text views from the launching intent's extras.
 */
package com.belnovan.jinhua.app.business.nfc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.base.BaseActivity;

import d.h.a.g_2;

public class NFCRechargeSuccessActivity extends BaseActivity {

    public TextView titleLabel;
    public TextView orderNoText;
    public TextView cardNoText;
    public TextView amountText;

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        titleLabel.setText("NFC充值");
        g_2 immersionBar = g_2.n(this);
        immersionBar.d(true);
        immersionBar.k(R.color.white);
        immersionBar.l(true, 0.2f);
        immersionBar.f();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                orderNoText.setText(bundle.getString("orderNo"));
                cardNoText.setText(bundle.getString("cardNo"));
                // The amount gets a fixed ".00" suffix: a rechargeAmt extra of "50" shows as
                // "50.00", and a missing key concatenates to "null.00".
                amountText.setText(bundle.getString("rechargeAmt") + ".00");
            }
        }
    }

    @Override
    public void initData() {

    }

}
