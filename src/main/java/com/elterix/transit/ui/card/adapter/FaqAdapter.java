/*
 * Shows FAQ entries as expandable rows: the HTML-rendered reply is visible and the arrow turned
 * 180 degrees only while the entry's display flag is set. A tap on a row is passed to a
 * FaqClickListener built with this adapter, the entry and its position. setList replaces the list
 * and rebinds all rows.
 */
package com.elterix.transit.ui.card.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.model.UseHelpInfo;
import com.elterix.transit.ui.databinding.TransitLayoutHelpListItemBinding;

import app.transit.ui.card.adapter.listener.FaqClickListener;

import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {
    private List<UseHelpInfo> list;

    public FaqAdapter(List<UseHelpInfo> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<UseHelpInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        UseHelpInfo useHelpInfo = list.get(position);
        holder.binding.tvContent.setText(Html.fromHtml(useHelpInfo.getReply()));
        // Visibility and arrow both read the same flag, so they always agree after a rebind.
        holder.binding.tvContent.setVisibility(useHelpInfo.isDisplay() ? View.VISIBLE : View.GONE);
        holder.binding.ivArrow.setRotation(useHelpInfo.isDisplay() ? 180f : 0f);
        holder.binding.tvTitle.setText(useHelpInfo.getIssue());
        holder.binding.getRoot().setOnClickListener(new FaqClickListener(this, useHelpInfo, position));
        // INVISIBLE rather than GONE hides the last divider but keeps its space, so every row
        // keeps the same height.
        if (position == list.size() - 1) {
            holder.binding.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TransitLayoutHelpListItemBinding binding = TransitLayoutHelpListItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new FaqViewHolder(binding);
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public TransitLayoutHelpListItemBinding binding;

        public FaqViewHolder(TransitLayoutHelpListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
