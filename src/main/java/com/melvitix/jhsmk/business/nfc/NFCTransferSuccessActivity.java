/*
 * Shows a completed NFC transfer. initView puts the order number, masked card number, amount and
 * balance from the launching intent's extras into four text views that must be assigned before it
 * runs, and nothing is filled when the intent or extras are null. Unlike the other result pages
 * here, it has no rechargeCard method, so it offers no retry path of its own.
 */
package com.melvitix.jhsmk.business.nfc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;

import app.pool.AppUtils;

/**
 * NFC转账成功页面
 */
@SuppressLint("NonConstantResourceId")
@SuppressWarnings("unused")
public class NFCTransferSuccessActivity extends BaseActivity {

    public TextView orderNoView;

    public TextView cardNoView;

    public TextView rechargeAmtView;

    public TextView balanceView;

    @Override
    public void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initImmersionBar(true);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                orderNoView.setText(extras.getString("orderNo"));
                String cardNo = extras.getString("cardNo");
                // 卡号只显示前四位和后四位
                if (AppUtils.isNotEmpty(cardNo) && cardNo.length() > 8) {
                    // Keeps the first and last four characters: "1234567890123456" shows as
                    // "1234****3456". Values up to eight characters, or refused by AppUtils.isNotEmpty, leave
                    // it empty.
                    cardNoView.setText(
                            cardNo.substring(0, 4) + "****" + cardNo.substring(cardNo.length() - 4));
                } else {
                    cardNoView.setText("");
                }
                // Amount and balance use the same rechargeAmt and balance extra keys as the
                // recharge-success page and are displayed without formatting.
                rechargeAmtView.setText(extras.getString("rechargeAmt"));
                balanceView.setText(extras.getString("balance"));
            }
        }

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }
}
