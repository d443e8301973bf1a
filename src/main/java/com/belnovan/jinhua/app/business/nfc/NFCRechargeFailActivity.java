/*
 * Shows a failed NFC recharge. initView sets the title and copies the orderNo, cardNo and
 * failReason extras from the launching intent into three text views.
 */
package com.belnovan.jinhua.app.business.nfc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.base.BaseActivity;

import d.h.a.g_2;

public class NFCRechargeFailActivity extends BaseActivity {

    public TextView titleLabel;
    public TextView orderNoText;
    public TextView cardNoText;
    public TextView failReasonText;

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
        // With no intent or no extras, the three text views keep their layout text; a missing key
        // gives null from getString.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                orderNoText.setText(bundle.getString("orderNo"));
                cardNoText.setText(bundle.getString("cardNo"));
                failReasonText.setText(bundle.getString("failReason"));
            }
        }
    }

    @Override
    public void initData() {

    }

}
