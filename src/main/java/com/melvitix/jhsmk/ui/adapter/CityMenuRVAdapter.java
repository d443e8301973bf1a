/*
 * Shows a fixed list of AppInfo menu entries given at construction. For each row, binding picks
 * the icon from app drawables by name, then from a remote URL, then the default image. A tap hands
 * the entry to ActionUtil.perform. The context must be a core BaseActivity because of that cast.
 */
package com.melvitix.jhsmk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.model.AppInfo;
import com.melvitix.core.util.AppConfig;
import com.melvitix.core.util.ImageLoader;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.util.ActionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu of a home tab: icon and title of each entry; a tap runs the entry's action.
 */
public class CityMenuRVAdapter extends RecyclerView.Adapter<CityMenuRVAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<AppInfo> items;

    public CityMenuRVAdapter(Context context, List<AppInfo> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The list is stored as given, so later changes to it appear only after the owner notifies
        // the adapter. A null list becomes an empty one.
        this.items = items == null ? new ArrayList<AppInfo>() : items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_user_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppInfo info = items.get(position);
        holder.tvTitle.setText(info.getTitle());
        // An empty name skips the lookup, and getIdentifier returns 0 when no drawable has the
        // name. Either way the code falls through to the URL branch.
        int icon = TextUtils.isEmpty(info.getIconName()) ? 0
                : context.getResources().getIdentifier(info.getIconName(), "drawable", context.getPackageName());
        if (icon != 0) {
            holder.ivIcon.setImageResource(icon);
        } else if (!TextUtils.isEmpty(info.getIconUrl())) {
            // The stored icon URL is prefixed with IMAGE_BASE_URL before it is loaded.
            ImageLoader.with(context).load(holder.ivIcon, AppConfig.IMAGE_BASE_URL + info.getIconUrl(),
                    R.drawable.home_bottom_def1);
        } else {
            // Without a name or URL, the default image is set explicitly so a recycled row does
            // not keep another entry's icon.
            holder.ivIcon.setImageResource(R.drawable.home_bottom_def1);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionUtil.perform((BaseActivity) context, info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
