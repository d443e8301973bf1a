/*
 * Binds refund detail entries to rows by inflating one maintenance detail binding per row and
 * setting its detail variable from the item at that position.
 */
package com.elterix.transit.ui.feedback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.ticket.TicketRefundDetail;
import com.elterix.transit.ui.TransitViewHolder;
import com.elterix.transit.ui.databinding.TransitLayoutMaintenanceDetailBinding;

import java.util.List;

public class MaintenanceRefundDetailAdapter extends RecyclerView.Adapter<TransitViewHolder<TransitLayoutMaintenanceDetailBinding>> {

    /**
     * Kept as the caller's own list, not a copy, so the fragment's clear and addAll show up once
     * it notifies this adapter.
     */
    private final List<TicketRefundDetail> refundDetails;

    public MaintenanceRefundDetailAdapter(List<TicketRefundDetail> refundDetails) {
        this.refundDetails = refundDetails;
    }

    @Override
    public int getItemCount() {
        return refundDetails.size();
    }

    @Override
    public void onBindViewHolder(TransitViewHolder<TransitLayoutMaintenanceDetailBinding> holder, int position) {
        final TicketRefundDetail detail = refundDetails.get(position);
        holder.binding.setDetail(detail);
    }

    @Override
    public TransitViewHolder<TransitLayoutMaintenanceDetailBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final TransitLayoutMaintenanceDetailBinding binding = TransitLayoutMaintenanceDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TransitViewHolder<>(binding);
    }
}
