/*
 * Shows preset recharge amounts as a single-choice list. selectedPosition marks one row, or none
 * at -1, and every bind colours its row by comparing against it. A tap moves the selection,
 * rebinds all rows and then tells the listener.
 */
package com.melvitix.jhsmk.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The preset recharge amounts; the one tapped is marked and handed to the listener.
 */
public class RechargeRVAdapter extends RecyclerView.Adapter<RechargeRVAdapter.ViewHolder> {

    public interface OnAmountSelectedListener {
        void onAmountSelected(int position, Object amount);
    }

    private final LayoutInflater inflater;
    private final Context context;
    private List<Integer> amounts = new ArrayList<Integer>();
    private OnAmountSelectedListener listener;
    /**
     * -1 matches no position, so no amount is highlighted at first.
     */
    private int selectedPosition = -1;

    public RechargeRVAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setAmounts(List<Integer> amounts) {
        this.amounts = amounts == null ? new ArrayList<Integer>() : amounts;
        notifyDataSetChanged();
    }

    public void setListener(OnAmountSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Every row is refreshed because both the old and the new selection need recolouring.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_csii_amount, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Integer amount = amounts.get(position);
        // For example, an amount of 50 shows as "50元".
        holder.tvAmount.setText(amount + "元");
        boolean selected = position == selectedPosition;
        // The background and text colour are both set on every bind, so a recycled row loses an
        // old highlight.
        holder.tvAmount.setBackgroundColor(selected ? context.getResources().getColor(R.color.text_blue)
                : Color.parseColor("#EEEEEE"));
        holder.tvAmount.setTextColor(selected ? Color.WHITE : Color.BLACK);
        holder.tvAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs, so the tapped row is already
                // marked when the listener is told.
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onAmountSelected(position, amount);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvAmount;

        ViewHolder(View view) {
            super(view);
            tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        }
    }
}
