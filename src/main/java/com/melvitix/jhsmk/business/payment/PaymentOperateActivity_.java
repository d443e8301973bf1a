/*
 * Builds the payment-method screen at run time. onCreate reads the prepay extra, registers on the
 * view-change notifier and sets the layout; setContentView then triggers onViewChanged. That
 * method binds every view, attaches the click handlers and repeats the prepay parsing and SDK init
 * of initView. The confirm button queries the order through /v1/sdk/query, and pay hands the real
 * payment to the main thread. onDestroy withdraws the static WeChat listener this page installed.
 */
package com.melvitix.jhsmk.business.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.payment.payutils.PayAPIClient;
import com.melvitix.jhsmk.widget.PaymentDownTimer;
import com.melvitix.jhsmk.wxapi.WXPayEntryActivity;

import app.payment.flow.PayFailNavigator;
import app.payment.flow.PayCompleteListener;
import app.payment.flow.OrderStatusCallback;
import app.payment.flow.OrderMd5Callback;
import app.common.DialogUtil;
import app.pool.AppUtils;
import d.e.a.d.j.logging.MerchantConfig;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import org.androidannotations.api.UiThreadExecutor;

/**
 * 选择支付方式
 */
@SuppressLint("NonConstantResourceId")
public final class PaymentOperateActivity_ extends PaymentOperateActivity
    implements HasViews, OnViewChangedListener
{
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Kept so that onDestroy can tell whether the static WXPayEntryActivity listener is still the
     * one this page set.
     */
    private PayCompleteListener wxPayCompleteListener;

    public PaymentOperateActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int aId) {
        return(T) findViewById(aId);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // OnViewChangedNotifier.a points at this notifier only during super.onCreate, then the previous value is
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read before super.onCreate so prepayInfo is set before onViewChanged parses it.
            prepayInfo = bundle.getString("payment_prepay", "");
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the previous notifier is restored. The setContentView overloads notify
        // this page's own notifier, and that starts onViewChanged.
        setContentView(R.layout.activity_payment_operate);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView);
        wechatIcon = (ImageView) hasViews.internalFindViewById(R.id.image_wechat);
        alipayIcon = (ImageView) hasViews.internalFindViewById(R.id.image_alipay);
        downTimer = (PaymentDownTimer) hasViews.internalFindViewById(R.id.paymentDownTimer);
        alipayLayout = (LinearLayout) hasViews.internalFindViewById(R.id.linear_alipay);
        wechatLayout = (LinearLayout) hasViews.internalFindViewById(R.id.linear_wechat);
        cardPayLayout = (LinearLayout) hasViews.internalFindViewById(R.id.linear_card_pay);
        amountText = (TextView) hasViews.internalFindViewById(R.id.tv_amt);
        descText = (TextView) hasViews.internalFindViewById(R.id.tv_desc);
        merchantNameText = (TextView) hasViews.internalFindViewById(R.id.tv_merchantName);
        cardPayLabel = (TextView) hasViews.internalFindViewById(R.id.tv_label_card_pay);
        View view_xml_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_xml_confirm_payment = hasViews.internalFindViewById(R.id.confirm_payment);
        if (view_xml_doBack!= null) {
            view_xml_doBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    doBack();
                }

            }
            );
        }
        if (alipayLayout!= null) {
            alipayLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Choosing a wallet method clears any selected card through
                    // refreshCards(null). That call also resets both icons, so the chosen icon is
                    // set after it.
                    paymentMethod = "ALIPAY";
                    refreshCards(null);
                    alipayIcon.setImageResource(R.drawable.image_selected);
                }

            }
            );
        }
        if (wechatLayout!= null) {
            wechatLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    paymentMethod = "WECHAT";
                    refreshCards(null);
                    wechatIcon.setImageResource(R.drawable.image_selected);
                }

            }
            );
        }
        if (view_xml_confirm_payment!= null) {
            view_xml_confirm_payment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    //防止2秒内重复点击
                    long currentTime = System.currentTimeMillis();
                    // Clicks that come less than 2000 ms after the last accepted one are ignored.
                    // If a click was accepted at 10000, a click at 11500 is dropped and one at
                    // 12000 goes through.
                    if (currentTime - lastClickTime >= 2000L) {
                        // Only an accepted click updates lastClickTime, so repeated quick taps do
                        // not push the window forward.
                        lastClickTime = currentTime;
                        DialogUtil.showDialogDelayed(PaymentOperateActivity_.this, false);
                        JSONObject obj = new JSONObject();
                        obj.put("orderNo", orderNo);
                        // Only the order number is sent, and the reply is handled by
                        // OrderMd5Callback with this page.
                        PayAPIClient.getInstance().postRequest("/v1/sdk/query", obj, new OrderMd5Callback(PaymentOperateActivity_.this), true);
                    }
                }

            }
            );
        }
        initImmersionBar(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        try {
            // 解析预支付信息，orderNo=1&merchantNo=2&appid=3
            String deOrderInfo = AppUtils.aesDecryptHex(prepayInfo);
            String[] orderInfo = deOrderInfo.split("&");
            for (String s : orderInfo) {
                // This is the same parsing as initView. For orderNo=1&merchantNo=2&appid=3 the
                // fields become 1, 2 and 3, and a pair with no value makes arr[1] throw into the
                // catch below.
                String[] arr = s.split("=");
                if (s.contains("orderNo="))
                    orderNo = arr[1];
                else if (s.contains("merchantNo="))
                    merchantNo = arr[1];
                else if (s.contains("appid="))
                    appId = arr[1];
            }
            // Any empty field stops here with the invalid-prepay failure screen; SDK init is
            // posted only when all three are present.
            if (AppUtils.isEmpty(orderNo) || AppUtils.isEmpty(merchantNo) || AppUtils.isEmpty(appId)) {
                runOnUiThread(new PayFailNavigator(this, "预支付信息无效"));
            } else {
                // These values are static and are replaced by every page that gets this far.
                MerchantConfig.appId = appId;
                MerchantConfig.merchantNo = merchantNo;
                // 初始化支付SDK
                DialogUtil.showDialogDelayed(this, false);
                JSONObject json = new JSONObject();
                json.put("appid", MerchantConfig.appId);
                PayAPIClient.getInstance().postRequest("/v1/sdk/init", json, new OrderStatusCallback(this), false);
            }
        } catch (Exception e) {
            runOnUiThread(new PayFailNavigator(this, "预支付信息无效"));
        }
        //支付回调
        wxPayCompleteListener = new PayCompleteListener(this);
        WXPayEntryActivity.payCompleteListener = wxPayCompleteListener;
    }

    @Override
    public void onDestroy() {
        // The static listener is cleared only when the page is really finishing and no other page
        // has replaced it since. A destroy without finishing, such as a configuration change,
        // leaves it in place.
        if (isFinishing() && WXPayEntryActivity.payCompleteListener == wxPayCompleteListener) {
            WXPayEntryActivity.payCompleteListener = null;
        }
        wxPayCompleteListener = null;
        // super.onDestroy then stops the countdown view.
        super.onDestroy();
    }

    @Override
    public void pay(final String md5) {
        // Posts super.pay to the main thread through UiThreadExecutor with no delay, so callers on
        // any thread can start payment. The dialog and fragment work inside super.pay then runs on
        // the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PaymentOperateActivity_.super.pay(md5);
            }
        }, 0L);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change rebinds the views and repeats the setup in onViewChanged, including
        // a new SDK init request.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

}
