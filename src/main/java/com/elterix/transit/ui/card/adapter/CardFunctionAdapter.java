/*
 * Shows function icons in a RecyclerView, each with a name and an icon loaded by Glide, and passes
 * taps on a row to a listener. A showError flag switches every icon from the default TransitUI
 * tint to a fixed color. changeErrorStatus rebinds all rows only when the flag really changes, and
 * setList swaps the list and rebinds everything.
 */
package com.elterix.transit.ui.card.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.TransitUI;
import com.elterix.transit.model.AppHomeIconInfo;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.databinding.TransitLayoutCardFunctionItemBinding;

import com.bumptech.glide.Glide;

import java.util.List;

public class CardFunctionAdapter extends RecyclerView.Adapter<CardFunctionAdapter.CardFunctionViewHolder> {

    private List<AppHomeIconInfo> list;
    private final OnItemClickedListener onItemClickedListener;
    private boolean showError;

    /**
     * The Boolean is unboxed here, so a null argument throws NullPointerException.
     */
    public CardFunctionAdapter(Boolean showError, List<AppHomeIconInfo> list, OnItemClickedListener onItemClickedListener) {
        this.showError = showError;
        this.list = list;
        this.onItemClickedListener = onItemClickedListener;
    }

    public void changeErrorStatus(boolean showError) {
        if (this.showError != showError) {
            this.showError = showError;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null; it is held by reference, and changes to it appear only after
        // a notify.
        return list.size();
    }

    public void setList(List<AppHomeIconInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CardFunctionViewHolder holder, int position) {
        AppHomeIconInfo appHomeIconInfo = list.get(position);
        holder.binding.tvName.setText(appHomeIconInfo.getName());
        Glide.with(holder.binding.ivIcon.getContext()).load(appHomeIconInfo.getIcon()).into(holder.binding.ivIcon);
        // Both branches run on every bind, so recycled rows always take the current flag.
        if (showError) {
            TransitUI.tint(Color.parseColor("#919191"), holder.binding.ivIcon);
        } else {
            TransitUI.tint(holder.binding.ivIcon);
        }
        holder.binding.getRoot().setOnClickListener(v -> {
            // The item is captured at bind time, so the listener gets the entry this row showed.
            onItemClickedListener.onItemClicked(appHomeIconInfo);
            Utils.throttle(v);
        });
    }

    @NonNull
    @Override
    public CardFunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TransitLayoutCardFunctionItemBinding binding = TransitLayoutCardFunctionItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new CardFunctionViewHolder(binding);
    }

    public static class CardFunctionViewHolder extends RecyclerView.ViewHolder {
        public TransitLayoutCardFunctionItemBinding binding;

        public CardFunctionViewHolder(TransitLayoutCardFunctionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickedListener {
        void onItemClicked(AppHomeIconInfo appHomeIconInfo);
    }
}
