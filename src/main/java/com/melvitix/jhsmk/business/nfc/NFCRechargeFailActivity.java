package com.melvitix.jhsmk.business.nfc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;

import app.pool.AppUtils;

/**
 * NFC充值失败页面
 */
@SuppressLint("NonConstantResourceId")
@SuppressWarnings("unused")
public class NFCRechargeFailActivity extends BaseActivity {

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
                    // "1234****3456". Nine characters is the shortest value masked; a shorter
                    // value, or one AppUtils.isNotEmpty refuses, leaves the field empty.
                    cardNoView.setText(
                            cardNo.substring(0, 4) + "****" + cardNo.substring(cardNo.length() - 4));
                } else {
                    cardNoView.setText("");
                }
                // When AppUtils.isEmpty accepts the reason, the fixed text 充值失败 replaces it. Otherwise a
                // reason mentioning a user-chosen refund gets the refund suffix before display.
                String failReason = extras.getString("failReason");
                if (AppUtils.isEmpty(failReason)) {
                    failReason = "充值失败";
                } else if (failReason.contains("用户选择退款")) {
                    failReason = failReason + "，金额已退款。";
                }
                failReasonView.setText(failReason);
            }
        }
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    public void rechargeCard() {
        // 重新进入NFC充值流程并关闭本页
        AppUtils.startActivityAuthRequired(NFCLauncherActivity_.class);
        finish();
    }
}
