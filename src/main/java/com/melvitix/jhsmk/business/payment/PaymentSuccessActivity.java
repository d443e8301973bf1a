/*
 * Shows the paid amount after a successful payment and, on leaving, reports code 1 to the
 * cash-desk bridge before closing.
 */
package com.melvitix.jhsmk.business.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.jsbridge.IBridgeImpl;

@SuppressLint("NonConstantResourceId")
public class PaymentSuccessActivity extends BaseActivity {
    public TextView amountText;

    public String amount = "";

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        //获取传过来的参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            amount = bundle.getString("success_amt");
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        initImmersionBar(true);
        // Prefixes the yen/yuan sign U+00A5; the amount is shown as received from the extra, with
        // no formatting.
        amountText.setText("\u00a5" + amount);
    }

    @Override
    public void doBack() {
        Message message = new Message();
        message.what = 1;
        // The handler runs synchronously through handleMessage, so the bridge receives code 1
        // before finish is called.
        IBridgeImpl.openCashDeskHandler.handleMessage(message);
        finish();
    }

    @Override
    public void onBackPressed() {
        doBack();
    }
}
