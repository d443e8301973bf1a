/*
 * Adapts a list of tickets to RecyclerView rows. It binds each Ticket into its row's layout,
 * colours the status text by status code and forwards row taps to an optional listener. The list
 * is kept by reference, so callers that change it must notify the adapter themselves.
 */
package com.elterix.transit.ui.feedback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.ticket.Ticket;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.TransitViewHolder;
import com.elterix.transit.ui.databinding.TransitLayoutFeedbackListItemBinding;

import java.util.List;

public class FeedbackListAdapter extends RecyclerView.Adapter<TransitViewHolder<TransitLayoutFeedbackListItemBinding>> {

    private final OnItemClickedListener onItemClickedListener;
    private final List<Ticket> ticketList;

    public FeedbackListAdapter(List<Ticket> ticketList, OnItemClickedListener onItemClickedListener) {
        this.ticketList = ticketList;
        this.onItemClickedListener = onItemClickedListener;
    }

    @Override
    public TransitViewHolder<TransitLayoutFeedbackListItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransitViewHolder<>(TransitLayoutFeedbackListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransitViewHolder<TransitLayoutFeedbackListItemBinding> holder, int position) {
        Ticket item = ticketList.get(position);
        holder.binding.setTicket(item);

        // Status 1 reuses the label's current colour, 2 uses the active colour, and any other
        // value, including unknown ones, uses green. Every branch sets a colour, so a recycled row
        // never keeps the previous ticket's colour.
        if (item.getTicketStatus() == 1) {
            holder.binding.textTicketStatus.setTextColor(holder.binding.textLabelTicketStatus.getCurrentTextColor());
        } else if (item.getTicketStatus() == 2) {
            holder.binding.textTicketStatus.setTextColor(holder.binding.textTicketStatus.getResources().getColor(R.color.transit_sdk_color_active));
        } else {
            holder.binding.textTicketStatus.setTextColor(holder.binding.textTicketStatus.getResources().getColor(R.color.transit_sdk_color_green));
        }

        holder.binding.getRoot().setOnClickListener(v -> {
            // With a null listener, rows still receive taps but nothing happens.
            if (null != onItemClickedListener) {
                onItemClickedListener.onItemClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ticketList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are ticket id strings parsed as longs, so a non-numeric id throws
        // NumberFormatException; for example, id "42" gives 42.
        return Long.parseLong(ticketList.get(position).getId());
    }

    public interface OnItemClickedListener {
        void onItemClicked(Ticket ticket);
    }
}
