/*
 * Lists maintenance tickets and shows at most one action button per row, chosen by the ticket's
 * status. Taps are reported to a listener as an action code plus the ticket: 0 for refund detail,
 * 1 for apply refund and 2 for feedback. The list is held by reference, so the owner must notify
 * the adapter after changing it.
 */
package com.elterix.transit.ui.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.ticket.TicketRepair;
import com.elterix.transit.ui.TransitViewHolder;
import com.elterix.transit.ui.databinding.TransitLayoutMaintenanceProgressBinding;

import java.util.List;

public class MaintenanceProgressAdapter extends RecyclerView.Adapter<TransitViewHolder<TransitLayoutMaintenanceProgressBinding>> {

    public interface OnItemClickedListener {

        void onItemClicked(int action, TicketRepair ticketRepair);
    }

    private final List<TicketRepair> ticketRepairList;

    /**
     * May be null, in which case button taps do nothing.
     */
    private final OnItemClickedListener listener;

    public MaintenanceProgressAdapter(List<TicketRepair> ticketList, OnItemClickedListener listener) {
        this.ticketRepairList = ticketList;
        this.listener = listener;
    }

    private void applyRefund(TicketRepair ticket) {
        if (listener != null) {
            listener.onItemClicked(1, ticket);
        }
    }

    private void feedback(TicketRepair ticket) {
        if (listener != null) {
            listener.onItemClicked(2, ticket);
        }
    }

    @Override
    public int getItemCount() {
        return ticketRepairList.size();
    }

    private void refundDetail(TicketRepair ticket) {
        if (listener != null) {
            listener.onItemClicked(0, ticket);
        }
    }

    @Override
    public void onBindViewHolder(
            TransitViewHolder<TransitLayoutMaintenanceProgressBinding> holder, int position
    ) {

        TicketRepair ticketRepair = ticketRepairList.get(position);
        holder.binding.setTicketRepair(ticketRepair);

        // Status "3" shows apply refund, "4" shows refund detail and "5" shows feedback; any other
        // status hides all three. A null status would throw NullPointerException in this switch.
        switch (ticketRepair.getStatus()) {
            // Each case sets all three buttons because holders are recycled. A row first bound
            // with status "3" and then reused for status "4" would otherwise still show apply
            // refund.
            case "3":
                holder.binding.btnApplyRefund.setVisibility(View.VISIBLE);
                holder.binding.btnFeedback.setVisibility(View.GONE);
                holder.binding.btnRefundDetail.setVisibility(View.GONE);
                break;
            case "4":
                holder.binding.btnRefundDetail.setVisibility(View.VISIBLE);
                holder.binding.btnFeedback.setVisibility(View.GONE);
                holder.binding.btnApplyRefund.setVisibility(View.GONE);
                break;
            case "5":
                holder.binding.btnFeedback.setVisibility(View.VISIBLE);
                holder.binding.btnApplyRefund.setVisibility(View.GONE);
                holder.binding.btnRefundDetail.setVisibility(View.GONE);
                break;
            default:
                holder.binding.btnFeedback.setVisibility(View.GONE);
                holder.binding.btnApplyRefund.setVisibility(View.GONE);
                holder.binding.btnRefundDetail.setVisibility(View.GONE);
                break;
        }
        holder.binding.groupExpectedRefundAmount.setVisibility(View.VISIBLE);

        // Listeners are set again on every bind, so they capture the ticket now shown in this
        // holder rather than one from an earlier binding.
        holder.binding.btnRefundDetail.setOnClickListener(v -> refundDetail(ticketRepair));
        holder.binding.btnApplyRefund.setOnClickListener(v -> applyRefund(ticketRepair));
        holder.binding.btnFeedback.setOnClickListener(v -> feedback(ticketRepair));
    }

    @Override
    public TransitViewHolder<TransitLayoutMaintenanceProgressBinding> onCreateViewHolder(
            ViewGroup parent, int viewType
    ) {

        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        TransitLayoutMaintenanceProgressBinding binding = TransitLayoutMaintenanceProgressBinding
                .inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );

        return new TransitViewHolder<>(binding);
    }
}
