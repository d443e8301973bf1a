/*
 * Lists the service points of one region in a RecyclerView. Each row binds a ServiceNetworkInfo to
 * the item layout and passes taps on its call and copy icons to the listener given at
 * construction. The owning code swaps the rows with setList, which redraws the whole list.
 */
package com.elterix.transit.ui.card.service;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.model.ServiceNetworkInfo;
import com.elterix.transit.ui.databinding.TransitLayoutServiceNetworkItemBinding;

import java.util.List;

public class ServiceNetworkAdapter extends RecyclerView.Adapter<ServiceNetworkAdapter.ServiceNetWorkViewHolder> {

    /**
     * Must not be null, because getItemCount calls size on it; ServiceNetworkFragment passes an
     * empty list instead of null.
     */
    private List<ServiceNetworkInfo> list;
    private final OnItemClickedListener onItemClickedListener;

    public ServiceNetworkAdapter(List<ServiceNetworkInfo> list, OnItemClickedListener onItemClickedListener) {
        this.list = list;
        this.onItemClickedListener = onItemClickedListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<ServiceNetworkInfo> list) {
        this.list = list;
        // No diff is computed between the old and new lists, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Receives field values of the tapped row, not the row itself.
     */
    public interface OnItemClickedListener {
        void onCall(String phone);

        void onCopy(String message);
    }

    @Override
    public void onBindViewHolder(ServiceNetWorkViewHolder holder, int position) {
        ServiceNetworkInfo serviceNetworkInfo = list.get(position);
        holder.binding.setInfo(serviceNetworkInfo);
        // The listener is final, so either every bound row gets click handlers or none does.
        // onCall receives the phone number and onCopy the detail address.
        if (onItemClickedListener != null) {
            holder.binding.ivCall.setOnClickListener(v -> onItemClickedListener.onCall(serviceNetworkInfo.getNetworkPhone()));
            holder.binding.ivCopy.setOnClickListener(v -> onItemClickedListener.onCopy(serviceNetworkInfo.getDetailAddress()));
        }
    }

    @Override
    public ServiceNetWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransitLayoutServiceNetworkItemBinding binding = TransitLayoutServiceNetworkItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ServiceNetWorkViewHolder(binding);
    }

    public static class ServiceNetWorkViewHolder extends RecyclerView.ViewHolder {
        public TransitLayoutServiceNetworkItemBinding binding;

        public ServiceNetWorkViewHolder(TransitLayoutServiceNetworkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
