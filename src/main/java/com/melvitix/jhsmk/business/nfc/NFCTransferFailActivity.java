/*
 * Shows a failed NFC transfer. initView fills the order number, masked card number and failure
 * reason from the launching intent's extras into views bound by the NFCTransferFailActivity_
 * subclass, and rechargeCard sends the user back to the NFC launcher. If the intent or its extras
 * are null, the views keep their layout text.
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
 * NFC转账失败页面
 */
@SuppressWarnings("unused")
@SuppressLint("NonConstantResourceId")
public class NFCTransferFailActivity extends BaseActivity {

    public TextView orderNoView;

    public TextView cardNoView;

    public TextView failReasonView;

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
                    // "1234****3456". Eight characters or fewer, or a value AppUtils.isNotEmpty refuses, leaves
                    // the field empty.
                    cardNoView.setText(
                            cardNo.substring(0, 4) + "****" + cardNo.substring(cardNo.length() - 4));
                } else {
                    cardNoView.setText("");
                }
                // The retry prompt is appended whenever extras exist, and there is no default for
                // an absent reason. Java string concatenation turns a null from getString into the
                // text "null" before the suffix.
                failReasonView.setText(extras.getString("failReason") + ", 请重新贴卡充值");
            }
        }
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    /**
     * Calling finish after starting the launcher removes this page, so going back from the new
     * flow does not return here.
     */
    public void rechargeCard() {
        // 重新进入NFC充值流程并关闭本页
        AppUtils.startActivityAuthRequired(NFCLauncherActivity_.class);
        finish();
    }
}
