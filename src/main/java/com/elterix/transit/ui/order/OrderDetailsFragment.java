/*
 * Shows the details of one order or refund order. initData reads orderNo, isRefund and tradeType
 * from the arguments and asks the view model for the matching record. observe must therefore run
 * first, because it creates that view model and attaches the observers. Each observer binds the
 * record and works out the status text, icon and amount header, and for refunds it also fills the
 * refund-log list. A null record shows the service-error layout with a retry button. setFragment
 * hands this fragment to the binding, which can reach the public retryOrder, copy and
 * formatDetailsDate.
 */
package com.elterix.transit.ui.order;

import androidx.navigation.Navigation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.NavController;

import com.elterix.transit.TransitUI;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.RefundOrderDetailsInfo;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.databinding.TransitFragmentOrderDetailsBinding;

import app.util.text.helper.StringUtils;
import shared.transit.ui.order.listener.LoadingObserver;
import shared.transit.ui.order.listener.RetryClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Describe: 订单详情
 */

public class OrderDetailsFragment extends BaseVBFragment<TransitFragmentOrderDetailsBinding> {

    private String orderNo;
    private boolean isRefund = false;
    /**
     * A value of 3 selects the card-return texts and adds the service fee to the shown refund
     * amount. Any other value is treated as a service-fee refund.
     */
    private int tradeType = 3;

    private OrderDetailViewModel orderDetailViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_order_details;
    }

    @Override
    public void observe() {

        // Created with new rather than through ViewModelProvider, so it is not retained across
        // configuration changes and each fragment instance reloads.
        orderDetailViewModel = new OrderDetailViewModel();
        orderDetailViewModel.getOrder().observe(getViewLifecycleOwner(), order -> {
            if (order != null) {
                binding.setOrder(order);
                initOrderStatusUI(order);
                // Retry appears only in the failed branch that initOrderStatusUI labels
                // "请在30分钟内重试", and only when isPositive also holds.
                binding.setIsShowRetry(!order.isSuccessful() && !"1005".equals(order.getStatus()) && order.isPositive() && !order.isRefunding());
            } else {
                showServiceError();
            }
        });

        orderDetailViewModel.getRefundOrder().observe(getViewLifecycleOwner(), refundInfo -> {
            if (refundInfo != null) {
                binding.setRefundOrder(refundInfo);
                initOrderStatusUI(refundInfo);
                // getRefundLogList must not be null, since initAdapter calls size on it.
                initAdapter(refundInfo.getRefundLogList());
            } else {
                showServiceError();
            }
        });

        orderDetailViewModel.getLoading().observe(getViewLifecycleOwner(), new LoadingObserver(this));

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNo");
            isRefund = getArguments().getBoolean("isRefund", false);
            // The defaults here match the field initialisers, so missing arguments keep isRefund
            // false and tradeType 3.
            tradeType = getArguments().getInt("tradeType", 3);
        }
        // Bound before loading starts, so the order number shows even if the request later fails.
        binding.setOrderNo(orderNo);
        binding.setIsRefund(isRefund);
        if (isRefund) {
            orderDetailViewModel.loadRefundOrderDetails(orderNo);
        } else {
            orderDetailViewModel.loadOrderDetails(orderNo);
        }
    }

    @Override
    public void initView() {
        binding.setFragment(this);
        // Retry starts hidden, and only the order observer can turn it on.
        binding.setIsShowRetry(false);
        TransitUI.tint(new View[]{binding.tvCopy, binding.ivState, binding.tvRetry});
    }

    private void initOrderStatusUI(Order order) {
        // Default header. The later branches may replace it with a "+¥" prefix or with the order
        // name.
        binding.tvAmount.setText(StringUtils.newBuilder("￥").append(Utils.formatPointToYuan(order.getAmount())).toString());

        String desc = order.getOrderName();
        if (order.isSuccessful()) {
            desc += "成功";

            // A successful order that was later refunded is relabelled as failed and refunded. A
            // single refund row is built from the order's own fields to fill the list.
            if (order.isRefundSuccess()) { // 如果已退款
                binding.ivState.setImageResource(R.drawable.transit_sdk_ic_success);
                desc = order.getOrderName() + "失败，已退款";
                ArrayList<RefundOrderDetailsInfo.RefundList> list = new ArrayList<>();
                list.add(new RefundOrderDetailsInfo.RefundList("", "", order.getTransNo(), order.getAmount(),
                        order.getRefundCompleteTime(), order.getPaymentChannel(), order.getPaymentChannelName(), "4", 1));
                initAdapter(list);
            }

            // Only status "0000" switches the header to a "+¥" prefix; the description is
            // unchanged.
            if ("0000".equals(order.getStatus())) {
                binding.tvAmount.setText(StringUtils.newBuilder("+¥").append(Utils.formatPointToYuan(order.getAmount())).toString());
            }
        } else {
            if ("1005".equals(order.getStatus())) {
                binding.ivState.setImageResource(R.drawable.transit_sdk_ic_fail);
                // Red tint overrides the theme tint applied to ivState in initView.
                TransitUI.tint(Color.parseColor("#D54A1C"), new View[]{binding.ivState});
                desc += "失败，退款失败";
            } else {
                if (order.isRefunding()) {
                    binding.ivState.setImageResource(R.drawable.transit_sdk_ic_refund);
                    desc += "失败，退款中";
                } else {
                    binding.ivState.setImageResource(R.drawable.transit_sdk_ic_fail);
                    desc += "失败，请在30分钟内重试";
                }
            }
        }

        // Renewal orders override all of the above: the header shows the order name and the text
        // becomes a plain success or failure.
        if (order.isRenewalOrder()) {
            binding.tvAmount.setText(order.getOrderName());
            desc = order.isSuccessful() ? "续期成功" : "续期失败";
        }

        binding.setOrderStatusDescribe(desc);
    }

    private void initAdapter(final List<RefundOrderDetailsInfo.RefundList> refundList) {
        // Views are only ever made visible here, so an empty list leaves them in their layout
        // default state.
        if (refundList.size() > 0) {
            binding.tvRefundTitle.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        OrderDetailsRefundListAdapter adapter = new OrderDetailsRefundListAdapter(refundList);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Reformats "yyyy-MM-dd HH:mm:ss" text as "yyyy / MM / dd HH:mm:ss". Null, empty or unparsable
     * input gives "-". SimpleDateFormat.parse reads only a leading match, so trailing text is
     * ignored.
     */
    public String formatDetailsDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "-";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parse = format.parse(date);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy / MM / dd HH:mm:ss");
            return sdf.format(parse);
        } catch (ParseException e) {
            return "-";
        }
    }

    private void showServiceError() {
        binding.layoutServiceError.getRoot().setVisibility(View.VISIBLE);
        // The retry listener receives this fragment, so it can act on it again after the failure.
        binding.layoutServiceError.tvRetry.setOnClickListener(new RetryClickListener(this));
    }

    public void retryOrder(Order order) {
        // This local shadows the tradeType field. Issue orders map to 1 and recharge orders to 2;
        // anything else stays -1 and no navigation happens.
        int tradeType = -1;
        NavController controller = Navigation.findNavController(binding.getRoot());
        Bundle extra = new Bundle();
        if (order.isIssueCardOrder()) {
            tradeType = 1;
        } else if (order.isRechargeOrder()) {
            tradeType = 2;
        }
        if (tradeType != -1) {
            extra.putString("orderNo", order.getNo());
            extra.putInt("tradeType", tradeType);
            controller.navigate(R.id.action_in_process, extra);
        }
    }

    public void copy() {
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the orderNo read from the arguments, which is null if no arguments were given.
        ClipData orderNo = ClipData.newPlainText("订单号", this.orderNo);
        cm.setPrimaryClip(orderNo);
        Utils.showToast(getContext(), "已复制到粘贴板");
    }

    private void initOrderStatusUI(RefundOrderDetailsInfo refundInfo) {
        String desc;
        if (refundInfo.isSuccessful()) {
            // For a card return (tradeType 3), success means the card is returned and the money
            // refunded; otherwise only the service fee was returned.
            desc = tradeType == 3 ? "退卡成功，已退款" : "服务费已退还";
        } else {
            if (refundInfo.isFail()) {
                binding.ivState.setImageResource(R.drawable.transit_sdk_ic_fail);
                TransitUI.tint(Color.parseColor("#D54A1C"), new View[]{binding.ivState});
                desc = tradeType == 3 ? "退卡成功，退款失败" : "服务费退还失败";
            } else {
                binding.ivState.setImageResource(R.drawable.transit_sdk_ic_refund);
                desc = tradeType == 3 ? "退卡成功，退款中" : "服务费退还中";
            }
        }
        // A card return shows the refund plus the service fee, so a refund of 5000 and a fee of
        // 640 make 5640 before formatting. Other types show only the fee.
        if (tradeType == 3) {
            binding.setRefundAmount(refundInfo.getRefundAmount() + refundInfo.getServiceFee());
            binding.tvAmount.setText(StringUtils.newBuilder("￥").append(Utils.formatPointToYuan(refundInfo.getRefundAmount() + refundInfo.getServiceFee())).toString());// ￥56.40
        } else {
            binding.setRefundAmount(refundInfo.getServiceFee());
            binding.tvAmount.setText(StringUtils.newBuilder("￥").append(Utils.formatPointToYuan(refundInfo.getServiceFee())).toString());// ￥56.40
        }
        binding.setOrderStatusDescribe(desc);
    }

}
