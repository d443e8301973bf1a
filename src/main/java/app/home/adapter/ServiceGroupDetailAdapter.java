/*
 * Binds a list of FenleRaGroup entries into cards with a rounded colored background, a colored
 * title, a colored description and a logo loaded through Glide. Each bound card gets a
 * MoreFunctionClickListener built from this adapter, the position and the group. Both groups and
 * context must be set before use: getItemCount reads the list, and the logo load passes context to
 * Glide.with.
 */
package app.home.adapter;

import app.pool.AppUtils;

import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.FenleRaGroup;

import java.util.List;

/**
 * Declared with the raw Adapter type, so both overrides work with plain RecyclerView.ViewHolder
 * and onBindViewHolder casts to the concrete holder.
 */
public class ServiceGroupDetailAdapter extends RecyclerView.Adapter {

    public OnItemClickListener listener;
    public List<FenleRaGroup> groups;

    /**
     * Read only by Glide.with when a group has an icon URL; ServiceGroupDetailAdapterWithContext
     * fills it in its constructor.
     */
    public Context context;

    public interface OnItemClickListener {

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, @SuppressLint("RecyclerView") final int position) {
        GroupDetailViewHolder holder = (GroupDetailViewHolder) holder0;
        final FenleRaGroup group = groups.get(position);
        if (group != null) {
            // 圆角背景
            GradientDrawable drawable = new GradientDrawable();
            // Background, name and content colors all go through Color.parseColor, so each must be
            // a valid color string such as "#FFFFFF"; a null or malformed value throws.
            drawable.setColor(Color.parseColor(group.getBackgroundColor()));
            // GradientDrawable takes the radius in pixels, so 12 stays 12 pixels on any screen
            // density.
            drawable.setCornerRadius(12);
            holder.container.setBackground(drawable);
            holder.title.setText(group.getTypeName());
            holder.title.setTextColor(Color.parseColor(group.getNameColor()));
            holder.desc.setText(group.getContent());
            holder.desc.setTextColor(Color.parseColor(group.getContentColor()));

            if (!AppUtils.isBlank(group.getIconUrl())) {
                Glide.with(context).load(group.getIconUrl()).into(holder.logo);
            }

            // 点击事件
            holder.container.setOnClickListener(new MoreFunctionClickListener(this, position, group));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_city_service_item, parent, false);
        return new GroupDetailViewHolder(view);
    }

    public static class GroupDetailViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final ImageView logo;
        public final TextView title;
        public final TextView desc;

        public GroupDetailViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.rl_service_group_item_container);
            logo = itemView.findViewById(R.id.iv_service_group_item_logo);
            title = itemView.findViewById(R.id.tv_service_group_item_title);
            desc = itemView.findViewById(R.id.tv_service_group_item_desc);
        }
    }
}
