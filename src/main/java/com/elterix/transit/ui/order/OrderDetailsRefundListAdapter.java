/*
 * Feeds a list of refund records into a RecyclerView. Each row inflates the refund-details item
 * layout into a TransitViewHolder and binds the record at its position as refundInfo. The list is
 * kept by reference, so later changes to it appear only after a notify call.
 */
package com.elterix.transit.ui.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.model.RefundOrderDetailsInfo;
import com.elterix.transit.ui.TransitViewHolder;
import com.elterix.transit.ui.databinding.TransitLayoutRefundDetailsItemBinding;

import java.util.List;

public class OrderDetailsRefundListAdapter extends RecyclerView.Adapter<TransitViewHolder<TransitLayoutRefundDetailsItemBinding>> {

    private final List<RefundOrderDetailsInfo.RefundList> refundList;

    public OrderDetailsRefundListAdapter(List<RefundOrderDetailsInfo.RefundList> refundList) {
        this.refundList = refundList;
    }

    @Override
    public int getItemCount() {
        return refundList.size();
    }

    @Override
    public void onBindViewHolder(TransitViewHolder<TransitLayoutRefundDetailsItemBinding> holder, int position) {
        RefundOrderDetailsInfo.RefundList refund = refundList.get(position);
        holder.binding.setRefundInfo(refund);
    }

    @Override
    public TransitViewHolder<TransitLayoutRefundDetailsItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself, while parent still
        // supplies the layout params.
        TransitLayoutRefundDetailsItemBinding binding = TransitLayoutRefundDetailsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TransitViewHolder<>(binding);
    }

}
