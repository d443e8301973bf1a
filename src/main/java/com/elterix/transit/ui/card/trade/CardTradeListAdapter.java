/*
 * Shows trade records in a RecyclerView, with one data-bound row for each record. The adapter
 * keeps the list reference it is given rather than copying it, so the owner edits that same list
 * and then calls a notify method to refresh the rows.
 */
package com.elterix.transit.ui.card.trade;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.oem.card.TradeRecord;
import com.elterix.transit.ui.TransitViewHolder;
import com.elterix.transit.ui.databinding.TransitLayoutCardTradeListItemBinding;

import java.util.List;

public class CardTradeListAdapter extends RecyclerView.Adapter<TransitViewHolder<TransitLayoutCardTradeListItemBinding>> {

    private final List<TradeRecord> dataSource;

    public CardTradeListAdapter(List<TradeRecord> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public int getItemCount() {
        // Reads the size straight from the shared list, so the count follows the owner's edits
        // even before any notify call.
        return dataSource.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TransitViewHolder<TransitLayoutCardTradeListItemBinding> holder, int position) {
        TradeRecord record = dataSource.get(position);
        holder.binding.setTradeRecord(record);
    }

    @NonNull
    @Override
    public TransitViewHolder<TransitLayoutCardTradeListItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attach because RecyclerView adds row views itself.
        TransitLayoutCardTradeListItemBinding binding = TransitLayoutCardTradeListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TransitViewHolder<>(binding);
    }
}
