/*
 * Shows one tab per region and keeps the selected tab's index in checkPosition. setList resets the
 * selection to the first region and at once reports that region's points to the listener. A tap on
 * another tab reports that tab's points, moves checkPosition and rebinds every tab, so that only
 * the selected tab keeps the default tint and the rest turn grey.
 */
package com.elterix.transit.ui.card.service;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.TransitUI;
import com.elterix.transit.model.ServiceNetworkData;
import com.elterix.transit.model.ServiceNetworkInfo;
import com.elterix.transit.ui.databinding.TransitLayoutServiceNetworkTitleItemBinding;

import java.util.List;

public class ServiceNetworkTitleAdapter extends RecyclerView.Adapter<ServiceNetworkTitleAdapter.ServiceNetWorkTitleViewHolder> {

    private List<ServiceNetworkData.ServiceNetworkList> list;
    private final OnItemClickedListener onItemClickedListener;
    /**
     * Index of the selected region. It starts at 0 and setList resets it to 0.
     */
    private int checkPosition = 0;

    public ServiceNetworkTitleAdapter(List<ServiceNetworkData.ServiceNetworkList> list, OnItemClickedListener onItemClickedListener) {
        this.list = list;
        this.onItemClickedListener = onItemClickedListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<ServiceNetworkData.ServiceNetworkList> list) {
        this.list = list;
        checkPosition = 0;
        notifyDataSetChanged();
        if (onItemClickedListener != null) {
            // The first region's points are pushed without a tap, so the point list fills as soon
            // as data arrives. An empty list makes get(0) throw, so ServiceNetworkFragment checks
            // the size before calling this.
            onItemClickedListener.onItemClicked(list.get(0).getServiceNetworkList());
        }
    }

    public interface OnItemClickedListener {
        void onItemClicked(List<ServiceNetworkInfo> serviceNetworkInfo);
    }

    @Override
    public void onBindViewHolder(ServiceNetWorkTitleViewHolder holder, int position) {
        ServiceNetworkData.ServiceNetworkList serviceNetworkList = list.get(position);
        holder.binding.tvTitle.setText(serviceNetworkList.getRegionName());
        holder.binding.tvTitle.setOnClickListener(v -> {
            // A tap on the tab that is already selected does nothing. For example, with three
            // regions and tab 0 selected, tapping tab 2 sends region 2's points, sets
            // checkPosition to 2 and rebinds all three tabs: tab 2 gets the tint and tab 0 turns
            // grey.
            if (onItemClickedListener != null && checkPosition != position) {
                onItemClickedListener.onItemClicked(serviceNetworkList.getServiceNetworkList());
                checkPosition = position;
                notifyDataSetChanged();
            }
        });
        if (checkPosition == position) {
            TransitUI.tint(holder.binding.tvTitle);
        } else {
            TransitUI.tint(Color.parseColor("#C9C9C9"), holder.binding.tvTitle);
        }
    }

    @Override
    public ServiceNetWorkTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransitLayoutServiceNetworkTitleItemBinding binding = TransitLayoutServiceNetworkTitleItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ServiceNetWorkTitleViewHolder(binding);
    }

    public static class ServiceNetWorkTitleViewHolder extends RecyclerView.ViewHolder {
        public TransitLayoutServiceNetworkTitleItemBinding binding;

        public ServiceNetWorkTitleViewHolder(TransitLayoutServiceNetworkTitleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
