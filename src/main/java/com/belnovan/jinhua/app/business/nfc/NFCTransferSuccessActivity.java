/*
 * Shows the result page of a completed NFC transfer: initView sets a fixed title and success tip,
 * styles the status bar through g_2, and copies the "orderNo", "cardNo" and "transferAmt" string
 * extras into their labels. The view fields are bound by NFCTransferSuccessActivity_, so initView
 * needs that binding to have happened first.
 */
package com.belnovan.jinhua.app.business.nfc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.base.BaseActivity;

import d.h.a.g_2;

/*
 * NFC未登账户圈存成功页面
 */
public class NFCTransferSuccessActivity extends BaseActivity {

    public TextView navigationLabel;
    public TextView orderNoText;
    public TextView cardNoText;
    public TextView transferAmountText;
    public TextView successTip;

    @Override
    public void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        navigationLabel.setText("NFC未登账户圈存");
        successTip.setText("未登账户圈存成功");
        g_2 statusBar = g_2.n(this);
        statusBar.d(true);
        statusBar.k(R.color.white);
        statusBar.l(true, 0.2F);
        statusBar.f();
        Intent extra = getIntent();
        if (extra != null) {
            Bundle bundle = extra.getExtras();
            if (bundle != null) {
                // getString returns null for a missing key, and setText(null) leaves that label
                // empty.
                orderNoText.setText(bundle.getString("orderNo"));
                cardNoText.setText(bundle.getString("cardNo"));
                transferAmountText.setText(bundle.getString("transferAmt"));
            }
        }

    }


}
