/*
 * Runs the payment screen for issuing a card (tradeType 1) or recharging one (tradeType 2). It
 * builds the channel list from the app UI config and the per-channel discount info, lets the user
 * pick one row, asks Transit to create an order, then hands the order data to the chosen payment
 * SDK. Results come back by several routes: a main-thread Handler for Alipay, a local broadcast
 * for WeChat, onActivityResult for bank results, and a LiveData observer for CMB responses.
 * Success on any route ends in paySuccessFull. A resume flag in PaymentViewModel and an
 * order-status query on resume let a payment that finished without a normal return still be
 * confirmed.
 */
package com.elterix.transit.ui.card.pay;

import androidx.navigation.Navigation;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.NavController;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cmbapi.CMBApiFactory;
import cmbapi.CMBRequest;

import com.alipay.sdk.app.PayTask;
import com.elterix.transit.PreferenceUtils;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.TransitUI;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.OrderNo;
import com.elterix.transit.model.PayChannelDiscountInfo;
import com.elterix.transit.oem.CoreUtils;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.TransitActivity;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.card.AdvertsViewModel;
import com.elterix.transit.ui.card.CardViewModel;
import com.elterix.transit.ui.card.adapter.PaymentAdapter;
import com.elterix.transit.ui.card.dialog.ConfirmDialogFragment;
import com.elterix.transit.ui.card.dialog.PayChannelDiscountDialogFragment;
import com.elterix.transit.ui.databinding.TransitFragmentPaymentBinding;
import com.elterix.transit.ui.order.OrderViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付界面
 */
public class PaymentFragment extends BaseVBFragment<TransitFragmentPaymentBinding> {

    private CardViewModel cardViewModel;
    private OrderViewModel orderViewModel;
    private AdvertsViewModel advertsViewModel;
    private PaymentAdapter paymentAdapter;
    /**
     * Taken from the activity-scoped provider in initViewModel, so this instance is shared with
     * anything else that uses the same activity.
     */
    private PaymentViewModel paymentViewModel;
    private SePayViewModel sePayViewModel;

    /**
     * Backing list for the adapter. preparePayments rebuilds it, and the index passed by the
     * adapter's click callback points into it.
     */
    private final List<PayChannel> payChannelList = new ArrayList<>();

    /**
     * 1 creates an issue-card order and 2 a recharge order (see makeOrder). onCreate reads it from
     * the arguments, with 1 as the default.
     */
    private int tradeType = 1;

    /**
     * Channel used when an order is created. It starts as Alipay, preparePayments sets it to the
     * first listed row, and each row click sets it again.
     */
    private Order.Payment payment = Order.Payment.Alipay;
    /**
     * Maps a channel string to its discount info. A channel with no entry gets a null discount
     * when its row is built.
     */
    private Map<String, PayChannelDiscountInfo> payChannelMap;

    /**
     * One "status unknown" dialog reused across attempts. Confirming re-queries the order, and
     * cancelling only resets the resume flag.
     */
    private ConfirmDialogFragment payErrorDialog;

    /**
     * 标识是否在查询订单状态
     */
    private boolean isLoading = false;

    /**
     * Value placed in msg.what on the Alipay result message posted to mHandler.
     */
    public static final int SDK_PAY_FLAG = 1025;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            TransitLogger.d("alipay return");
            // The SDK has returned, so the pending-payment flag is cleared and any open status
            // dialog is dismissed before the result is judged.
            notGetPaid();
            try {
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                TransitLogger.d(result.toString());
                String resultStatus = result.get("resultStatus");
                // An empty status leaves the outcome unknown, so the user is asked whether they
                // paid rather than told it failed.
                if (TextUtils.isEmpty(resultStatus)) {
                    showUnknownStatusDialog();
                } else if (TextUtils.equals(resultStatus, "9000")) {
                    paySuccessFull();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    showConfirmDialog("取消支付");
                } else {
                    // Any other status shows the SDK's memo text in a plain dialog.
                    String memo = result.get("memo");
                    showConfirmDialog(memo);
                }
            } catch (Exception ex) {
                showUnknownStatusDialog();
            }
        }
    };
    /**
     * Receives the WeChat result on the local action "wechatPay". It is registered in onCreate and
     * unregistered in onDestroy, so it lives for the whole fragment, not just its view.
     */
    private ConsumeReceiver broadcastReceiver;
    private IntentFilter intentFilter;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public void initView() {
        // View models must exist before the binding gets orderViewModel and before notGetPaid
        // touches paymentViewModel.
        initViewModel();
        binding.setFragment(this);
        binding.setOrderViewModel(orderViewModel);
        binding.setTradeType(tradeType);
        // Starts with no payment pending so that an earlier attempt's flag cannot carry over.
        notGetPaid();

        paymentAdapter = new PaymentAdapter(payChannelList, new PaymentAdapter.OnItemClickedListener() {
            @Override
            public void onDiscount(PayChannel payChannel) {
                PayChannelDiscountDialogFragment.newInstance(payChannel).show(mActivity.getSupportFragmentManager());
            }

            @Override
            public void onItemClicked(int buttonView) {
                updateSelectedPayChannel(buttonView);
                paymentAdapter.notifyDataSetChanged();
            }
        });
        binding.recyclerview.setAdapter(paymentAdapter);
        Utils.addDivider(getContext(), binding.recyclerview);

        binding.btnPay.setOnClickListener(v -> {
            makeOrder();
            Utils.throttle(v);
        });

        // The dialog is built once per view setup. showUnknownStatusDialog rebuilds it only if it
        // is null.
        createDialog();

        initIssueCardAmount();
        showAdverts();
        TransitUI.tint(new View[]{binding.tvPayable, binding.tvAmount, binding.btnPay});
    }

    /**
     * Shows the issue-card fee only for tradeType 1. It uses the fee from OrderViewModel when
     * loaded, adding a discount row when the issue is on promotion; otherwise it falls back to the
     * configured card price. A recharge leaves these views untouched.
     */
    private void initIssueCardAmount() {
        if (tradeType == 1) {
            if (orderViewModel.getIssueCardFee().getValue() != null) {
                binding.serviceFee2.setText("￥" + orderViewModel.formatAmt(orderViewModel.getIssueCardFee().getValue().getCardPrice()));
                if (orderViewModel.getIssueCardFee().getValue().isIssueCardOnPromotion()) {
                    binding.discountLabel2.setVisibility(View.VISIBLE);
                    binding.discount2.setVisibility(View.VISIBLE);
                    binding.discount2.setText("-￥" + orderViewModel.formatAmt(orderViewModel.getIssueCardFee().getValue().getIssueCardDiscount()));
                }
            } else {
                // Requires card config info to be loaded when no issue-card fee is available.
                binding.serviceFee2.setText("￥" + orderViewModel.formatAmt(cardViewModel.getCardConfigInfo().getValue().getCardPrice()));
            }
        }
    }

    /**
     * 支付渠道配置参数
     */
    private void initPayChannel() {
        // A fresh map on each call drops discounts from an earlier run. If two entries share a
        // channel key, the later one wins.
        payChannelMap = new HashMap<>();
        if (advertsViewModel.getPayChannelDiscountInfo().getValue() != null) {
            for (PayChannelDiscountInfo channelDiscountInfo : advertsViewModel.getPayChannelDiscountInfo().getValue()) {
                payChannelMap.put(channelDiscountInfo.getPayChannel(), channelDiscountInfo);
            }
        }
    }

    /**
     * 展示轮播图
     */
    private void showAdverts() {
        // A null or empty banner list hides the banner view entirely.
        if (advertsViewModel.getAdvertsPayBanner().getValue() == null || advertsViewModel.getAdvertsPayBanner().getValue().size() == 0) {
            binding.bannerView.setVisibility(View.GONE);
        } else {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.bannerView.setDatas(advertsViewModel.getAdvertsPayBanner().getValue(), 32, 8);
            binding.bannerView.setOnPagerClickListener(info -> {
                // Banners without a link ignore clicks.
                if (!TextUtils.isEmpty(info.getHrefUrl())) {
                    toAdvertsHtml("", info.getHrefUrl());
                }
            });
        }
    }

    /**
     * 跳到广告
     */
    private void toAdvertsHtml(String title, String hrefUrl) {
        // Opens the in-app HTML destination through the navigation graph, passing the title and
        // link as arguments.
        NavController nav = Navigation.findNavController(binding.getRoot());
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("link", hrefUrl);
        nav.navigate(R.id.action_to_html, bundle);
    }

    private void initViewModel() {
        // Scoped to the activity rather than this fragment, so these view models outlive this
        // fragment and are shared with the activity's other users.
        ViewModelProvider viewModelProvider = new ViewModelProvider(mActivity);
        paymentViewModel = viewModelProvider.get(PaymentViewModel.class);
        sePayViewModel = viewModelProvider.get(SePayViewModel.class);
        orderViewModel = viewModelProvider.get(OrderViewModel.class);
        cardViewModel = viewModelProvider.get(CardViewModel.class);
        advertsViewModel = viewModelProvider.get(AdvertsViewModel.class);
    }

    /**
     * 根据配置创建渠道支付
     */
    private void preparePayments() {
        // The discount map has to be built first because each build*Payment method looks up its
        // discount in it.
        initPayChannel();
        payChannelList.clear();
        if (cardViewModel.getAppUIConfigInfo().getValue() != null) {
            // The order of the configured names sets the row order, and so which row is
            // preselected. Unknown names are skipped. A name listed twice adds two rows.
            List<String> payList = Arrays.asList(cardViewModel.getAppUIConfigInfo().getValue().getPayChannel());
            for (String channelName : payList) {
                if (channelName.equals(Order.Payment.Alipay.getChannel())) {
                    buildAliPayment();
                } else if (channelName.equals(Order.Payment.CMBPay.getChannel())) {
                    buildCMBPayment();
                } else if (channelName.equals(Order.Payment.WeChatPay.getChannel())) {
                    buildWechatPayment();
                } else if (channelName.equals(Order.Payment.Unionpay.getChannel())) {
                    buildUnionPayment();
                } else if (!channelName.equals(Order.Payment.ICBCDECPPay.getChannel())
                        && (channelName.equals(Order.Payment.MiPay.getChannel())
                        || channelName.equals(Order.Payment.OppoPay.getChannel())
                        || channelName.equals(Order.Payment.VivoPay.getChannel())
                        || channelName.equals(Order.Payment.HuaweiPay.getChannel())
                        || channelName.equals(Order.Payment.SamsungPay.getChannel()))
                ) {
                    buildSePayment();
                }
            }
            // The first row is checked and becomes the payment. With no rows, payment keeps its
            // earlier value, which is Alipay on a first run.
            if (payChannelList.size() != 0) {
                payChannelList.get(0).setChecked(true);
                payment = payChannelList.get(0).getPayment();
            }
        }
        // Notifies even when the config is absent, so the now empty list is redrawn.
        paymentAdapter.notifyDataSetChanged();
    }

    private void buildSePayment() {
        // The SE channel arrives ready-made from SePayViewModel. If it has not been published yet,
        // no SE row appears.
        PayChannel sePayChannel = sePayViewModel.getPayChannelViewModel().getValue();
        if (sePayChannel != null) {
            // Unchecked here so that only the row preselected at the end of preparePayments shows
            // as checked.
            sePayChannel.setChecked(false);
            payChannelList.add(sePayChannel);
        }
    }

    private void buildCMBPayment() {
        PayChannel cmbPayChannel;
        // Each fixed channel gets an icon, a label, an unchecked state and its discount entry,
        // which may be null.
        cmbPayChannel = new PayChannel(Order.Payment.CMBPay,
                R.drawable.transit_sdk_ic_pay_cmb,
                "一网通银行卡",
                false,
                payChannelMap.get(Order.Payment.CMBPay.getChannel()));
        payChannelList.add(cmbPayChannel);

    }

    private void buildICBCDECPPayment() {
        PayChannel cmbPayChannel;
        cmbPayChannel = new PayChannel(Order.Payment.ICBCDECPPay,
                R.drawable.transit_sdk_ic_pay_icbc,
                "数字人民币-工商银行",
                false,
                payChannelMap.get(Order.Payment.WeChatPay.getChannel()));
        payChannelList.add(cmbPayChannel);
    }

    private void buildUnionPayment() {
        PayChannel unionPayChannel;
        unionPayChannel = new PayChannel(Order.Payment.Unionpay,
                R.drawable.transit_sdk_ic_unionpay,
                "银联支付",
                false,
                payChannelMap.get(Order.Payment.Unionpay.getChannel()));
        payChannelList.add(unionPayChannel);

    }

    private void buildWechatPayment() {
        PayChannel wechatPayChannel;
        wechatPayChannel = new PayChannel(Order.Payment.WeChatPay,
                R.drawable.transit_sdk_ic_pay_wechat,
                "微信支付",
                false,
                payChannelMap.get(Order.Payment.WeChatPay.getChannel()));
        payChannelList.add(wechatPayChannel);
    }

    private void buildAliPayment() {
        PayChannel alipayChannel;
        alipayChannel = new PayChannel(Order.Payment.Alipay,
                R.drawable.transit_sdk_ic_pay_ali,
                "支付宝",
                false,
                payChannelMap.get(Order.Payment.Alipay.getChannel()));
        payChannelList.add(alipayChannel);
    }


    /**
     * 更新选中的支付渠道
     */
    private void updateSelectedPayChannel(int index) {
        // Leaves exactly one row checked. index must lie inside the list or get() throws.
        for (int i = 0; i < payChannelList.size(); i++) {
            if (i != index) {
                payChannelList.get(i).setChecked(false);
            }
        }
        PayChannel currentChannel = payChannelList.get(index);
        //设置选中
        currentChannel.setChecked(true);

        // Copies the row's payment into the field. Any value not named here, Alipay included,
        // falls back to Alipay.
        if (currentChannel.getPayment() == Order.Payment.Unionpay) {
            payment = Order.Payment.Unionpay;
        } else if (currentChannel.getPayment() == Order.Payment.CMBPay) {
            payment = Order.Payment.CMBPay;
        } else if (currentChannel.getPayment() == Order.Payment.MiPay) {
            payment = Order.Payment.MiPay;
        } else if (currentChannel.getPayment() == Order.Payment.OppoPay) {
            payment = Order.Payment.OppoPay;
        } else if (currentChannel.getPayment() == Order.Payment.VivoPay) {
            payment = Order.Payment.VivoPay;
        } else if (currentChannel.getPayment() == Order.Payment.WeChatPay) {
            payment = Order.Payment.WeChatPay;
        } else if (currentChannel.getPayment() == Order.Payment.SamsungPay) {
            payment = Order.Payment.SamsungPay;
        } else if (currentChannel.getPayment() == Order.Payment.HuaweiPay) {
            payment = Order.Payment.HuaweiPay;
        } else if (currentChannel.getPayment() == Order.Payment.ICBCDECPPay) {
            payment = Order.Payment.ICBCDECPPay;
        } else {
            payment = Order.Payment.Alipay;
        }
    }

    /**
     * 创建订单
     */
    private void makeOrder() {
        // A tradeType other than 1 or 2 creates no order and leaves the click without effect.
        switch (tradeType) {
            case 1:
                makeIssueOrder();
                break;
            case 2:
                makeRechargeOrder();
                break;
        }
    }

    /**
     * 创建售卡订单
     */
    private void makeIssueOrder() {
        showProgress();
        // The issue order sends the total as the string OrderViewModel formats, whereas a recharge
        // converts its amount (see makeRechargeOrder).
        Transit.createIssueCardOrder(payment, orderViewModel.getTotalAmountString(), cardSubType, new TransitCallback<OrderNo>() {
            @Override
            public void onError(TransitException e) {
                dismissProgress();
                Utils.showToast(getContext(), e.getMessage());
            }

            @Override
            public void onSuccess(OrderNo result) {
                dismissProgress();
                // An exact "0" total needs no payment, so the order number is stored and the flow
                // goes straight to success. Only the literal string "0" matches this check.
                if (orderViewModel.getTotalAmountString().equals("0")){
                    orderViewModel.setOrderNo(result);
                    paySuccessFull();
                    return;
                }
                // Dispatches on the channel chosen when the order was created. A value without its
                // own case goes to aliPay.
                switch (payment) {
                    case Alipay:
                    default:
                        aliPay(result);
                        break;
                    case CMBPay:
                        cmbPay(result);
                        break;
                    case WeChatPay:
                        wechatPay(result);
                        break;
                    case Unionpay:
                        unionPay(result);
                        break;
                    case MiPay:
                    case OppoPay:
                    case VivoPay:
                    case HuaweiPay:
                    case SamsungPay:
                        sePay(result);
                        break;
                }
            }
        });
    }

    /**
     * 创建充值订单
     */
    private void makeRechargeOrder() {
        showProgress();
        String amount = orderViewModel.getAmount();
        // Multiplies the amount by 100 and rounds half up to a whole number. For example "12.345"
        // becomes 1234.500, then 1235, sent as "1235"; "10.5" is sent as "1050".
        amount = new BigDecimal(amount).multiply(new BigDecimal("100")).setScale(0, RoundingMode.HALF_UP).intValue() + "";
        Transit.createRechargeOrder(payment, amount, cardSubType, new TransitCallback<OrderNo>() {
            @Override
            public void onError(TransitException e) {
                dismissProgress();
                Utils.showToast(getContext(), e.getMessage());
            }

            @Override
            public void onSuccess(OrderNo result) {
                dismissProgress();
                // Unlike issue orders, this has no zero-amount shortcut, so every recharge goes to
                // a payment SDK.
                switch (payment) {
                    case Alipay:
                    default:
                        aliPay(result);
                        break;
                    case CMBPay:
                        cmbPay(result);
                        break;
                    case WeChatPay:
                        wechatPay(result);
                        break;
                    case Unionpay:
                        unionPay(result);
                        break;
                    case MiPay:
                    case OppoPay:
                    case VivoPay:
                    case HuaweiPay:
                    case SamsungPay:
                        sePay(result);
                        break;
                }
            }
        });
    }

    /**
     * 调用支付宝支付
     */
    private void aliPay(OrderNo orderNo) {
        // Empty order data means nothing can be handed to the SDK. Each pay method starts with
        // this same check.
        if (orderNo == null || TextUtils.isEmpty(orderNo.getData())) {
            Utils.showToast(getContext(), "订单信息获取错误");
            return;
        }
        // Stored before launch so that a status query from onResume or from the dialog can find
        // this order.
        orderViewModel.setOrderNo(orderNo);
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread and posts
        // the result map back through mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            TransitLogger.e(orderNo.getData());
            Map<String, String> result = alipay.payV2(orderNo.getData(), false);
            TransitLogger.e(result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // Sets the flag to pending as soon as the thread starts. The handler clears it again when
        // the result arrives.
        maybePaidButNotNormalReturn();
    }


    /**
     * 调用银联支付
     *
     * @param orderNo 交易时，商户的订单号。
     */
    private void unionPay(OrderNo orderNo) {
        if (orderNo == null || TextUtils.isEmpty(orderNo.getData())) {
            Utils.showToast(getContext(), "订单信息获取错误");
            return;
        }
        orderViewModel.setOrderNo(orderNo);
        // The last argument is "01" when the sandbox is enabled and "00" otherwise.
        // onActivityResult then reads a pay_result extra of success, fail or cancel.
        UPPayAssistEx.startPay(mActivity, null, null, orderNo.getData(), Transit.getConfiguration().isSandBoxEnabled() ? "01" : "00");
    }

    /**
     * 银行卡直连支付
     */
    private void sePay(OrderNo orderNo) {
        if (orderNo == null || TextUtils.isEmpty(orderNo.getData())) {
            Utils.showToast(getContext(), "订单信息获取错误");
            return;
        }
        orderViewModel.setOrderNo(orderNo);
        // Queries the wallet's card info first. Payment starts only when that query answers, and
        // the callback's second string is passed on to startSEPay.
        checkSEPayState(new UPQuerySEPayInfoCallback() {
            @Override
            public void onResult(String s, String s1, int i, Bundle bundle) {
                TransitLogger.d(s + "---" + s1 + "---" + i);
                maybePaidButNotNormalReturn();
                UPPayAssistEx.startSEPay(mActivity, null, null, orderNo.getData(), Transit.getConfiguration().isSandBoxEnabled() ? "01" : "00", s1);
            }

            @Override
            public void onError(String s, String s1, String s2, String s3) {
                TransitLogger.d(s + "--- " + s1 + "---" + s2 + "---" + s3);
                // An error code of "02" in the third field gets a hint to bind a bank card in the
                // phone's wallet. Any other error gets a generic message.
                if ("02".equalsIgnoreCase(s2)) {
                    Utils.showToast(mActivity, "没有可用银行卡，请到" + CoreUtils.getPhoneName() + "钱包中绑定银行卡");
                } else {
                    Utils.showToast(mActivity, "系统错误");
                }
            }
        });
    }

    private void checkSEPayState(UPQuerySEPayInfoCallback callback) {
        // The return value of getSEPayInfo is only logged. The real outcome arrives through the
        // callback.
        TransitLogger.d(UPPayAssistEx.getSEPayInfo(mActivity, callback) + "");
    }

    /**
     * 调用微信支付
     *
     * @param orderNo 自有客户系统订单号
     */
    private void wechatPay(OrderNo orderNo) {
        if (orderNo == null || TextUtils.isEmpty(orderNo.getData())) {
            Utils.showToast(getContext(), "订单信息获取错误");
            return;
        }
        try {
            // The order data must be a JSON object holding the PayReq fields. Bad JSON or a
            // missing key throws, the error is logged, and no request is sent.
            JSONObject jsonObject = new JSONObject(orderNo.getData());
            // Writes the order's app id into the shared PayConstants field, so anything that later
            // reads it sees the id from the most recent WeChat order.
            PayConstants.WeChat_APP_ID = jsonObject.getString("appid");
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(),
                    null);
            api.registerApp(PayConstants.WeChat_APP_ID);
            PayReq payRequest = new PayReq();
            payRequest.appId = PayConstants.WeChat_APP_ID;
            payRequest.partnerId = jsonObject.getString("partnerid");
            payRequest.prepayId = jsonObject.getString("prepayid");
            payRequest.packageValue = jsonObject.getString("package");
            payRequest.nonceStr = jsonObject.getString("noncestr");
            payRequest.timeStamp = jsonObject.getString("timestamp");
            payRequest.sign = jsonObject.getString("sign");
            boolean result = api.sendReq(payRequest);
            TransitLogger.d("调起微信支付：" + result);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
        // Reached whether or not the request was sent, so the order number is stored and the flag
        // marked pending in both cases.
        orderViewModel.setOrderNo(orderNo);
        maybePaidButNotNormalReturn();
    }

    /**
     * 调用招行支付
     *
     * @param orderNo 自有客户系统订单号
     */
    private void cmbPay(OrderNo orderNo) {
        if (orderNo == null || TextUtils.isEmpty(orderNo.getData())) {
            Utils.showToast(getContext(), "订单信息获取错误");
            return;
        }
        orderViewModel.setOrderNo(orderNo);
        CMBRequest req = new CMBRequest();
        req.requestData = orderNo.getData();
        // The sandbox setting picks between the test and production H5 payment endpoints.
        req.CMBH5Url = Transit.getConfiguration().isSandBoxEnabled() ?
                "http://121.15.180.66:801/netpayment/BaseHttp.dll?H5PayJsonSDK"
                : "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?H5PayJsonSDK";
        Transit.getConfiguration().isSandBoxEnabled();
        req.CMBJumpAppUrl = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here";
        req.method = "pay";
        req.isShowNavigationBar = true;
        try {
            /*
              招行支付：不用回调，支付成功后会在onActivityResult直接返回结果
             */
            maybePaidButNotNormalReturn();
            CMBApiFactory.getCMBApi().sendReq(req);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }

    }

    /**
     * 标记支付可能已完成但未正常返回
     */
    private void maybePaidButNotNormalReturn() {
        // 1 means a payment was launched and its result has not come back. -1, set by notGetPaid,
        // means none is pending.
        paymentViewModel.setResumeViewModel(1);
    }

    /**
     * 返回或者取消了支付
     */
    private void notGetPaid() {
        // A definite result or a cancel makes the status dialog stale, so it is hidden when
        // showing.
        if (payErrorDialog != null && payErrorDialog.isVisible()) {
            payErrorDialog.dismiss();
        }
        paymentViewModel.setResumeViewModel(-1);
    }

    private void createDialog() {
        // The confirm button re-queries the order through getOrderInfo. The cancel button only
        // resets the flag and makes no call to cancel the order.
        payErrorDialog = ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogConfig(
                        "",
                        false,
                        "支付状态异常，请确认是否已完成支付？", "已支付", "取消订单", true),
                index -> getOrderInfo(),
                index -> notGetPaid());
    }

    private void getOrderInfo() {
        // Does nothing without a stored order number, while the fragment is hidden, or while a
        // query is running. isLoading keeps onResume and the dialog from starting overlapping
        // queries.
        if (TextUtils.isEmpty(orderViewModel.getOrderNo())
                || isHidden()
                || isLoading) {
            return;
        }
        showProgress();
        isLoading = true;
        Transit.getOrderDetail(orderViewModel.getOrderNo(), new TransitCallback<Order>() {
            @Override
            public void onError(TransitException e) {
                isLoading = false;
                dismissProgress();
                showUnknownStatusDialog();
            }

            @Override
            public void onSuccess(Order result) {
                isLoading = false;
                dismissProgress();
                if (result != null) {
                    // Any status other than new counts as paid, but navigation happens only while
                    // the fragment is visible. A new order leaves the user on this screen with no
                    // dialog.
                    if (!result.isNew() && isVisible()) {
                        paySuccessFull();
                    }
                } else {
                    showUnknownStatusDialog();
                }
            }
        });
    }

    private void showUnknownStatusDialog() {
        // Without an order number there is nothing to confirm, so no dialog appears. The isAdded
        // check stops the same dialog fragment from being shown twice.
        if (!TextUtils.isEmpty(orderViewModel.getOrderNo())) {
            if (payErrorDialog == null) {
                createDialog();
            }
            if (!payErrorDialog.isAdded()) {
                payErrorDialog.show(mActivity.getSupportFragmentManager());
            }
        }
    }

    private void showConfirmDialog(String text) {
        ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogConfig(text))
                .show(mActivity.getSupportFragmentManager());
    }

    private void paySuccessFull() {
        // A success that arrives while the fragment is not visible is dropped, with no save and no
        // navigation.
        if (isVisible()) {
            saveOrderNo();
            NavController nav = Navigation.findNavController(binding.getRoot());
            Bundle bundle = new Bundle();
            bundle.putInt("tradeType", tradeType);
            nav.navigate(R.id.action_in_process, bundle);
        }
    }

    private void saveOrderNo() {
        if (tradeType == 1) {
            // Only issue orders persist their order number.
            PreferenceUtils.saveOrderNo(orderViewModel.getOrderNoValue());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_payment;
    }

    @Override
    public void initData() {
        // preparePayments notifies paymentAdapter, so it needs the adapter that initView creates.
        preparePayments();
    }

    @Override
    public void observe() {
        // The response is cleared before it is handled, so a later re-delivery of the same
        // LiveData value is ignored. respCode 0 means success; any other code shows a failure
        // toast.
        paymentViewModel.getCmbResponse().observe(getViewLifecycleOwner(), cmbResponse -> {
            if (cmbResponse != null) {
                paymentViewModel.clearResponse();
                if (cmbResponse.respCode == 0) {
                    paySuccessFull();
                } else {
                    Utils.showToast(getContext(), "支付失败");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result first clears the pending flag and hides the status dialog.
        notGetPaid();
        TransitLogger.d("PaymentFragment onActivityResult");
        // 招行支付结果处理
        ((TransitActivity) mActivity).getCmbHandler().handlerIntent(data);
        if (null == data) {
            return;
        }
        Bundle bundle = data.getExtras();
        String payResult = bundle == null ? null : bundle.getString("pay_result");
        // pay_result is compared ignoring case. Any other value, or a missing extra, does nothing
        // further.
        if ("success".equalsIgnoreCase(payResult)) {
            Utils.showToast(getContext(), " 支付成功！");
            paySuccessFull();
        } else if ("fail".equalsIgnoreCase(payResult)) {
            showConfirmDialog("支付失败！");
        } else if ("cancel".equalsIgnoreCase(payResult)) {
            showConfirmDialog("你已取消了本次订单的支付！");
        }
    }

    @Override
    public void onBackPressed() {
        mActivity.onBackPressed();
    }

    /**
     * An inner class, so it can call paySuccessFull on this fragment.
     */
    public class ConsumeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback for a missing extra and lands in the failure toast. 0 leads to
            // success and -2 to the cancel toast.
            int resultStatus = intent.getIntExtra("wechatPayResult", -1);
            TransitLogger.d("weChatPay resultStatus: " + resultStatus);
            if (resultStatus == 0) {
                paySuccessFull();
            } else if (resultStatus == -2) {
                Utils.showToast(context, "取消支付");
            } else {
                Utils.showToast(context, "支付失败");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TransitLogger.d("PaymentFragment onCreate");
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Must be set here, before initView binds tradeType and initIssueCardAmount reads it.
            tradeType = getArguments().getInt("tradeType", 1);
        }
        // Registered in onCreate so a WeChat result can still arrive while the view is being
        // recreated.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        broadcastReceiver = new ConsumeReceiver();
        intentFilter = new IntentFilter("wechatPay");
        // 注册微信支付结果广播
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销微信支付结果广播
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        TransitLogger.d("PaymentFragment onPause");
        // Leaving the screen clears the pending flag and hides the status dialog.
        notGetPaid();
    }

    @Override
    public void onResume() {
        super.onResume();
        TransitLogger.d("PaymentFragment onResume");
        // The early return happens only when no query is loading and payment is none of the listed
        // channels. Otherwise control reaches getOrderInfo, which itself returns early without an
        // order number, while hidden or while loading. So with a stored order, a resume on any
        // listed channel checks the order status.
        if (!isLoading
                && payment != Order.Payment.Alipay
                && payment != Order.Payment.WeChatPay
                && payment != Order.Payment.OppoPay
                && payment != Order.Payment.VivoPay
                && payment != Order.Payment.MiPay
                && payment != Order.Payment.SamsungPay
                && payment != Order.Payment.HuaweiPay
                && payment != Order.Payment.Unionpay
                && payment != Order.Payment.CMBPay
                && payment != Order.Payment.ICBCDECPPay
                && payment != Order.Payment.QrcbPay
        ) {
            return;
        }
        getOrderInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


}
