/*
 * Shows why a payment failed and, on leaving, reports the outcome to the cash-desk bridge before
 * closing. The reason comes from the failReason extra in initData and is shown after a fixed
 * prefix in initView.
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
public class PaymentFailActivity extends BaseActivity {
    public TextView reasonText;

    public String failReason = "";

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        //获取传过来的参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Passing the current value as the default keeps the empty string when the extra is
            // absent, so the label then shows only the prefix.
            failReason = bundle.getString("failReason", failReason);
        }

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        initImmersionBar(true);
        reasonText.setText("原因：" + failReason);
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    @Override
    public void doBack() {
        Message message = new Message();
        message.what = -1;
        // handleMessage is called directly, so the bridge handler runs on this thread before
        // finish. Here -1 marks failure; the operate screen sends 0 on a confirmed cancel and the
        // success screen sends 1.
        IBridgeImpl.openCashDeskHandler.handleMessage(message);
        finish();
    }
}
