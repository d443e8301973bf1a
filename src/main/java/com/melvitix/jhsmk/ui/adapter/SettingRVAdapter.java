/*
 * Shows a list of AppInfo entries as rows inflated from item_setting_menu, each showing a title
 * and reacting to taps. setItems stores the list and getItemCount reports its size;
 * onCreateViewHolder inflates a row whose views ViewHolder binds, and onBindViewHolder fills the
 * title and hands the row's AppInfo to ActionUtil.perform on click. The constructor's context is
 * cast to BaseActivity at click time, so it must be one.
 */
package com.melvitix.jhsmk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitix.core.model.AppInfo;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.util.ActionUtil;

import java.util.List;

public class SettingRVAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<AppInfo> items;
    private Context context;
    public SettingRVAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }
    /**
     * Only swaps the reference and does not notify the adapter, so a list set after attachment
     * appears only once the caller or a later layout triggers a rebind.
     */
    public void setItems(List<AppInfo> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_setting_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // info is final so the anonymous listener can capture it; each bind sets a fresh listener,
        // replacing the one left on a recycled row.
        final AppInfo info = items.get(position);
        ((ViewHolder) holder).tvTitle.setText(info.getTitle());
        ((ViewHolder) holder).llItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionUtil.perform((BaseActivity)context, info);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setItems, or with a null list, zero rows are reported, so onBindViewHolder never
        // indexes a null list.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.ll_item_container)
        LinearLayout llItemContainer;
        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class; a missing id throws
            // here.
            ButterKnife.bind(this, itemView);
        }
    }

}
