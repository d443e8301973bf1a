/*
 * Binds a list of orders to RecyclerView rows. Each row shows the order, a signed amount, a status
 * sentence, and a retry button whose label and visibility depend on the order's kind and state.
 * The adapter keeps the caller's list instance, so the owner changes that list and then calls a
 * notify method to refresh rows. Row taps and retry taps go to an optional listener.
 * `onBindViewHolder` sets the retry button and tints, then `initOrderStatusUI` writes the amount
 * and status text.
 */
package com.elterix.transit.ui.order;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.TransitUI;
import com.elterix.transit.model.Order;
import com.elterix.transit.ui.TransitViewHolder;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.databinding.TransitLayoutOrderListItemBinding;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<TransitViewHolder<TransitLayoutOrderListItemBinding>> {

    /**
     * Assigned directly from the constructor argument and never copied, so rows reflect whatever
     * the owner has put in this list at bind time.
     */
    private final List<Order> orderList;
    /**
     * May be null, so both click handlers check for null before calling it.
     */
    private final OnItemClickedListener onItemClickedListener;

    public OrderListAdapter(List<Order> orderList, OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
        this.orderList = orderList;
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id depends only on `getNo()`, so an order keeps the same id across reloads as long
        // as its number is unchanged. `getNo()` must be non-null here.
        return orderList.get(position).getNo().hashCode();
    }

    @Override
    public TransitViewHolder<TransitLayoutOrderListItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // `attachToParent` is false because RecyclerView adds the item view to the parent itself.
        TransitLayoutOrderListItemBinding binding = TransitLayoutOrderListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TransitViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TransitViewHolder<TransitLayoutOrderListItemBinding> holder, int position) {
        Order order = orderList.get(position);
        holder.binding.setOrder(order);

        // Retry is hidden if any one of four conditions holds: successful, status "1005", not
        // positive, or refunding. For example, a failed, positive, non-refunding order with
        // another status shows the button.
        holder.binding.tvRetry.setVisibility(order.isSuccessful() || "1005".equals(order.getStatus()) || !order.isPositive() || order.isRefunding() ? View.GONE : View.VISIBLE);
        // Issue-card orders get the "激活卡片" label and every other order gets "重试". The text is set
        // on every bind because holders are reused.
        holder.binding.tvRetry.setText(order.isIssueCardOrder() ? "激活卡片" : "重试");
        // Listeners are reattached on every bind so that a recycled holder reports the order now
        // at this position, not the one it showed before.
        holder.binding.tvRetry.setOnClickListener(v -> {
            if (null != onItemClickedListener) {
                onItemClickedListener.onRetry(order);
            }
        });
        holder.binding.getRoot().setOnClickListener(v -> {
            if (null != onItemClickedListener) {
                onItemClickedListener.onOrder(order);
            }
        });

        TransitUI.tint(holder.binding.tvRetry);
        // Unsuccessful orders get the default tint on the description, and successful ones get the
        // fixed grey.
        if (!order.isSuccessful()) {
            TransitUI.tint(holder.binding.tvOrderDescribe);
        } else {
            TransitUI.tint(Color.parseColor("#ADADAD"), holder.binding.tvOrderDescribe);
        }

        initOrderStatusUI(holder.binding, order);
    }

    /**
     * Category checks run in a fixed order: issue card, recharge, delete card, refund, renewal.
     * The first match decides the text. If none matches, `statusDes` stays empty and the
     * description is cleared.
     */
    private void initOrderStatusUI(TransitLayoutOrderListItemBinding binding, Order order) {
        String statusDes = "";
        // Resets the amount to the plain "¥" form first, because a recycled view may still show
        // "+¥" from the previous row. Success branches then overwrite it.
        binding.tvOrderAmount.setText(new StringBuilder("¥").append(Utils.formatPointToYuan(order.getAmount())).toString());
        if (order.isIssueCardOrder()) {
            if (order.success()) {
                statusDes = order.getOrderName() + "成功，充值成功";
                binding.tvOrderAmount.setText(new StringBuilder("+¥").append(Utils.formatPointToYuan(order.getAmount())).toString());
            } else {
                // A failure is described in this order: refund done, then status "1005", then
                // refunding, and otherwise the 30-minute retry prompt.
                if (order.isRefundSuccess()) {
                    statusDes = order.getOrderName() + "失败，已退款";
                } else if ("1005".equals(order.getStatus())) {
                    statusDes = order.getOrderName() + "失败，退款失败";
                } else if (order.isRefunding()) {
                    statusDes = order.getOrderName() + "失败，退款中";
                } else {
                    statusDes = order.getOrderName() + "失败，请在30分钟内重试";
                }
            }
        } else if (order.isRechargeOrder()) {
            if (order.success()) {
                statusDes = order.getOrderName() + "成功";
                binding.tvOrderAmount.setText(new StringBuilder("+¥").append(Utils.formatPointToYuan(order.getAmount())).toString());
            } else {
                if (order.isRefundSuccess()) {
                    statusDes = order.getOrderName() + "失败，已退款";
                } else if ("1005".equals(order.getStatus())) {
                    statusDes = order.getOrderName() + "失败，退款失败";
                } else if (order.isRefunding()) {
                    statusDes = order.getOrderName() + "失败，退款中";
                } else {
                    statusDes = order.getOrderName() + "失败，请在30分钟内重试";
                }
            }
        } else if (order.isDeleteCardOrder()) {
            // A delete-card order always starts with "退卡成功". Only the refund part varies, and
            // neither success nor failure means it is still pending.
            if (order.isRefundSuccess()) {
                statusDes = "退卡成功，已退款";
            } else if (order.isRefundFail()) {
                statusDes = "退卡成功，退款失败";
            } else {
                statusDes = "退卡成功，退款中";
            }
        } else if (order.isRefundOrder()) {
            if (order.isRefundSuccess()) {
                statusDes = "服务费已退还";
            } else if (order.isRefundFail()) {
                statusDes = "服务费退还失败";
            } else {
                statusDes = "服务费退还中";
            }
        } else if (order.isRenewalOrder()) {
            // Renewal rows hide the amount view entirely.
            binding.tvOrderAmount.setVisibility(View.GONE);
            if (order.success()) {
                statusDes = "续期成功";
            } else {
                statusDes = "续期失败";
            }
        }

        binding.tvOrderDescribe.setText(statusDes);
    }

    /**
     * `onRetry` is fired by the retry button and `onOrder` by a tap anywhere on the row.
     */
    public interface OnItemClickedListener {

        void onRetry(Order order);

        void onOrder(Order order);

    }
}
