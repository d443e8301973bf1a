/*
 * Lists payment channels with icon, label, suffix icon and a radio button drawn from each
 * PayChannel's checked flag. The adapter keeps no selection of its own: row taps report only the
 * position, so the radio moves only after the listener changes the channels' checked flags and
 * rebinds. A discount banner appears when the channel's discount title is non-empty, and tapping
 * it reports the channel.
 */
package com.elterix.transit.ui.card.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.TransitUI;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.pay.PayChannel;
import com.elterix.transit.ui.databinding.TransitLayoutPaychannelItemBinding;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {

    private final List<PayChannel> payChannelList;
    private final OnItemClickedListener onItemClickedListener;

    public PaymentAdapter(List<PayChannel> payChannelList, OnItemClickedListener listener) {
        this.payChannelList = payChannelList;
        this.onItemClickedListener = listener;
    }

    @Override
    public int getItemCount() {
        return payChannelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        PayChannel payChannel = payChannelList.get(position);
        holder.binding.payIcon.setImageResource(payChannel.getIcon());
        holder.binding.payLabel.setText(payChannel.getPayText());
        holder.binding.suffixIcon1.setImageResource(payChannel.getSuffixIcon());
        // getPayChannelDiscountInfo must not return null; an empty or null title hides the banner.
        if (TextUtils.isEmpty(payChannel.getPayChannelDiscountInfo().getDiscountTitle())) {
            holder.binding.layoutPreferential.setVisibility(View.GONE);
        } else {
            holder.binding.layoutPreferential.setVisibility(View.VISIBLE);
            holder.binding.discountLabel.setText(payChannel.getPayChannelDiscountInfo().getDiscountTitle());
            holder.binding.layoutPreferential.setOnClickListener(v -> {
                onItemClickedListener.onDiscount(payChannel);
            });
        }
        // The position captured at bind time is what the listener receives.
        holder.binding.getRoot().setOnClickListener(v -> onItemClickedListener.onItemClicked(position));
        if (payChannel.isChecked()) {
            // A checked row uses the checked radio image with the default TransitUI tint; an
            // unchecked row uses a fixed color.
            holder.binding.isSelect.setImageResource(R.drawable.transit_sdk_ic_radio_checked);
            TransitUI.tint(holder.binding.isSelect);
        } else {
            holder.binding.isSelect.setImageResource(R.drawable.transit_sdk_ic_radio_unchecked);
            TransitUI.tint(Color.parseColor("#E0E0E0"), holder.binding.isSelect);
        }
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TransitLayoutPaychannelItemBinding binding = TransitLayoutPaychannelItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new PaymentViewHolder(binding);
    }

    public static class PaymentViewHolder extends RecyclerView.ViewHolder {
        public TransitLayoutPaychannelItemBinding binding;

        public PaymentViewHolder(TransitLayoutPaychannelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickedListener {
        void onItemClicked(int position);

        void onDiscount(PayChannel payChannel);
    }
}
