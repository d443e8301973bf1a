/*
 * Shows AppInfo entries as rows from item_user_menu with an icon, a title and a tap action.
 * setItems stores the list and refreshes all rows; onCreateViewHolder inflates a row bound by
 * ViewHolder, and onBindViewHolder resolves the icon by name, sets the title and sends the row's
 * AppInfo to ActionUtil.perform on a container tap. The context given to the constructor is cast
 * to BaseActivity when a row is tapped.
 */
package com.melvitix.jhsmk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitix.core.model.AppInfo;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.util.ActionUtil;

import java.util.List;

public class UserMenuRVAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<AppInfo> items;
    private Context context;

    public UserMenuRVAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<AppInfo> items) {
        this.items = items;
        // Redraws every row after the swap, unlike a bare reference change.
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The icon is found by the name from getIconName as a drawable in the app's own package;
        // getIdentifier returns 0 when no such drawable exists.
        final AppInfo info = items.get(position);
        ((ViewHolder) holder).ivIcon.setImageResource(context.getResources().getIdentifier(info.getIconName(), "drawable", context.getPackageName()));
        ((ViewHolder) holder).tvTitle.setText(info.getTitle());
        ((ViewHolder) holder).llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionUtil.perform((BaseActivity)context, info);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setItems, yields no rows so binding never reads it.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the @BindView fields via the generated binding; a missing id throws.
            ButterKnife.bind(this, itemView);
        }
    }

}
