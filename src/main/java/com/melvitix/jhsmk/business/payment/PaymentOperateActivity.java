/*
 * Shows the cash-desk screen, where the user picks a payment method and pays an order. initView
 * decrypts the prepay extra into order number, merchant number and app id, stores the last two in
 * the static MerchantConfig and posts SDK init. It also installs the static WeChat pay-completion
 * listener. pay either opens a password dialog for the own-account method or posts the order to
 * /v1/order/pay. Failures at any step go to PayFailNavigator on the UI thread, and leaving asks
 * for confirmation before reporting code 0 to the cash-desk bridge.
 */
package com.melvitix.jhsmk.business.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.jsbridge.IBridgeImpl;
import com.melvitix.jhsmk.bean.PaymentCardItem;
import com.melvitix.jhsmk.business.payment.payutils.PayAPIClient;
import com.melvitix.jhsmk.widget.PaymentDownTimer;
import com.melvitix.jhsmk.wxapi.WXPayEntryActivity;

import app.request.callback.ApiCallback;
import app.payment.flow.PayLaunchTask;
import app.payment.flow.PaymentDialogCallback;
import app.payment.flow.PayFailNavigator;
import app.payment.flow.PayCompleteListener;
import app.payment.flow.OrderStatusCallback;
import app.dialog.PayPasswordDialog;
import app.dialog.CustomConfirmDialog;
import app.home.adapter.PaymentCardAdapter;
import app.common.DialogUtil;
import app.manager.ActivityStack;
import app.pool.AppUtils;
import d.e.a.d.j.logging.MerchantConfig;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.ViewModel;

@SuppressLint("NonConstantResourceId")
public class PaymentOperateActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public RecyclerView recyclerView;

    public ImageView wechatIcon;

    public ImageView alipayIcon;

    public PaymentDownTimer downTimer;

    public LinearLayout alipayLayout;

    public LinearLayout wechatLayout;

    public LinearLayout cardPayLayout;

    public TextView amountText;

    public TextView descText;

    public TextView merchantNameText;

    public TextView cardPayLabel;

    public PaymentCardAdapter cardAdapter;

    public List<PaymentCardItem> cardItems = new ArrayList<>();

    public List<String> cardNames = new ArrayList<>();

    /**
     * This is the method sent with the order. pay compares it with SELF_ACCOUNT, and the click
     * handlers in this package set ALIPAY or WECHAT.
     */
    public String paymentMethod = "ALIPAY";

    public PaymentCardItem selectedCard = null;

    public String prepayInfo = "";

    public String orderNo = "";

    public String merchantNo = "";

    public String appId = "";

    public String md5 = "";

    public String amount = "";

    public List<String> supportedMethods = new ArrayList<>();

    /**
     * Holds the time of the last accepted confirm click in milliseconds; the starting value 0 lets
     * the first click through the two-second guard.
     */
    public long lastClickTime = 0L;

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        //获取传过来的参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            prepayInfo = bundle.getString("payment_prepay", "");
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        initImmersionBar(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        try {
            // 解析预支付信息，orderNo=1&merchantNo=2&appid=3
            String deOrderInfo = AppUtils.aesDecryptHex(prepayInfo);
            // Each pair is split on '='. For orderNo=1&merchantNo=2&appid=3 this gives orderNo 1,
            // merchantNo 2 and appId 3. A pair with nothing after '=' has no second element, so
            // arr[1] throws and the catch below shows the failure screen.
            String[] orderInfo = deOrderInfo.split("&");
            for (String s : orderInfo) {
                String[] arr = s.split("=");
                if (s.contains("orderNo="))
                    orderNo = arr[1];
                else if (s.contains("merchantNo="))
                    merchantNo = arr[1];
                else if (s.contains("appid="))
                    appId = arr[1];
            }
            // All three fields must be non-empty before anything is sent; otherwise the failure
            // screen opens instead of SDK init.
            if (AppUtils.isEmpty(orderNo) || AppUtils.isEmpty(merchantNo) || AppUtils.isEmpty(appId)) {
                runOnUiThread(new PayFailNavigator(this, "预支付信息无效"));
            } else {
                // These fields are static, so any code reading MerchantConfig sees them, and the
                // next page that parses prepay info replaces them.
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
        WXPayEntryActivity.payCompleteListener = new PayCompleteListener(this);

    }

    @Override
    public void doBack() {
        CustomConfirmDialog dialog = new CustomConfirmDialog("温馨提示", "确定要取消支付?", "确定", "我再想想");
        dialog.showDialog();
        dialog.listener = new CustomConfirmDialog.CustomConfirmListener() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void makeSure() {
                // Confirming stops the countdown, reports code 0 to the bridge synchronously
                // through handleMessage, then closes the page; the dialog's cancel button only
                // dismisses it.
                downTimer.stopTimer();
                Message message = new Message();
                message.what = 0;
                IBridgeImpl.openCashDeskHandler.handleMessage(message);
                finish();
            }
        };
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    public void pay(String value) {
        if (paymentMethod.equals("SELF_ACCOUNT")) { //弹出密码框
            PayPasswordDialog dialog = new PayPasswordDialog(this);
            // The dialog is attached to whichever activity is on top of ActivityStack, and that
            // activity must be an AppCompatActivity or the cast throws.
            FragmentManager fragmentManager = ((AppCompatActivity) ActivityStack.instance.getTopActivity()).getSupportFragmentManager();
            // Showing a fragment after state is saved would throw, so the dialog is skipped in
            // that case. executePendingTransactions first flushes queued transactions so that
            // isAdded reflects a show that is still pending.
            if (!fragmentManager.isStateSaved()) {
                fragmentManager.executePendingTransactions();
                if (!dialog.isAdded()) {
                    dialog.show(fragmentManager, "dialog_tip");
                }
            }
            // The callback carries value into the password step and is attached even when the
            // dialog was not shown.
            dialog.listener = new PaymentDialogCallback(this, value);
        } else {
            DialogUtil.showDialogDelayed(this, true);
            JSONObject obj = new JSONObject();
            obj.put("orderNo", orderNo);
            obj.put("paymentMethod", paymentMethod);
            obj.put("md5", value);
            PayAPIClient.getInstance().postRequest("/v1/order/pay", obj, new PaymentCallback() {
                @Override
                public void onSuccess(final String message) {
                    try {
                        DialogUtil.dismissDialogDelayed();
                        // Inside this anonymous callback, this is the PaymentCallback, whose
                        // activity field gives PayLaunchTask the page. An exception here is passed
                        // on to onFailure.
                        runOnUiThread(new PayLaunchTask(this, message));
                    } catch (Exception e) {
                        onFailure(e.getMessage());
                    }
                }

                @Override
                public void onFailure(String message) {
                    DialogUtil.dismissDialogDelayed();
                    // Dismisses the loading dialog shown before the request, then posts the
                    // failure screen with the server message.
                    postFail(PaymentOperateActivity.this,  message);
                }
            }, true);
        }
    }

    /**
     * 刷新银行卡列表
     */
    public final void refreshCards(PaymentCardItem card) {
        try {
            // Both method icons are reset to the unselected circle first, so a caller choosing
            // Alipay or WeChat must set its icon after this call.
            alipayIcon.setImageResource(R.drawable.circle_5);
            wechatIcon.setImageResource(R.drawable.circle_5);
            for (PaymentCardItem item : cardItems) {
                // A card is marked only when its number equals the given card's number; null
                // clears every card.
                item.setSelect(card != null && item.getCardNo().equals(card.getCardNo()));
            }
            cardAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception during the refresh opens the failure screen with its message.
            showFail(e.getMessage());
        }
    }

    /**
     * 展示失败
     */
    public final void showFail(String message) {
        runOnUiThread(new PayFailNavigator(this, message));
    }

    /**
     * This is static so that anonymous callbacks can post the failure screen for a given page.
     */
    public static void postFail(PaymentOperateActivity activity, String message) {
        activity.runOnUiThread(new PayFailNavigator(activity, message));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown view when the page is destroyed; the countdown is also stopped
        // before finishing on a confirmed cancel.
        downTimer.stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 收银台请求的应答，后续任务经 activity 回到页面
     */
    public abstract class PaymentCallback implements ApiCallback {
        public final PaymentOperateActivity activity = PaymentOperateActivity.this;
    }
}
