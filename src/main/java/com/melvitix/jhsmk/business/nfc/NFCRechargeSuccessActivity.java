/*
 * Shows the outcome of a successful NFC recharge. initView copies the order number, masked card
 * number, recharged amount and balance from the launching intent's extras into four text views
 * bound by the NFCRechargeSuccessActivity_ subclass, and rechargeCard reopens the NFC launcher and
 * closes this page. Nothing is read if the intent or its extras are null, so the views keep their
 * layout text.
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
 * NFC充值成功页面
 */
@SuppressLint("NonConstantResourceId")
@SuppressWarnings("unused")
public class NFCRechargeSuccessActivity extends BaseActivity {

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
                    // Keeps the first and last four characters, so "1234567890123456" shows as
                    // "1234****3456". Values of eight characters or fewer, or ones AppUtils.isNotEmpty refuses,
                    // clear the field.
                    cardNoView.setText(
                            cardNo.substring(0, 4) + "****" + cardNo.substring(cardNo.length() - 4));
                } else {
                    cardNoView.setText("");
                }
                // Amount and balance are shown as the caller passed them, with no formatting or
                // parsing here.
                rechargeAmtView.setText(extras.getString("rechargeAmt"));
                balanceView.setText(extras.getString("balance"));
            }
        }

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    /**
     * Called from the recharge button. finish runs after the launch so that this page is removed
     * once the new flow starts.
     */
    public void rechargeCard() {
        // 重新进入NFC充值流程并关闭本页
        AppUtils.startActivityAuthRequired(NFCLauncherActivity_.class);
        finish();
    }
}
