/*
 * Binds a list of FenleRaGroup entries into cells that show a logo and a colored title. Each bound
 * cell gets a ServiceGroupClickListener built from this adapter, the position and the group.
 * groups must be assigned before the adapter is attached, because getItemCount reads its size.
 * Null entries still take a cell but are left unbound.
 */
package app.home.adapter;

import app.pool.AppUtils;

import android.annotation.SuppressLint;
import android.graphics.Color;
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

public class OldHomeServiceGroupAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemClickListener listener;
    public List<FenleRaGroup> groups;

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
        GroupViewHolder holder = (GroupViewHolder) holder0;
        final FenleRaGroup group = groups.get(position);
        if (group != null) {
            holder.title.setText(group.getTypeName());
            // Color.parseColor accepts forms such as "#FF8800" or "#80FF8800"; a null or malformed
            // getNameColor() value throws and stops the bind.
            holder.title.setTextColor(Color.parseColor(group.getNameColor()));

            if (!AppUtils.isBlank(group.getIconUrl())) {
                AppUtils.loadImageWithRetry(holder.logo, group.getIconUrl(), 0);
            }

            // 点击事件
            holder.container.setOnClickListener(new ServiceGroupClickListener(this, position, group));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With one view type, every cell comes from this layout, so the cast in onBindViewHolder
        // always holds.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_city_old_service_item, parent, false);
        return new GroupViewHolder(view);
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final ImageView logo;
        public final TextView title;

        public GroupViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_service_group_item_container);
            logo = itemView.findViewById(R.id.iv_service_group_item_logo);
            title = itemView.findViewById(R.id.tv_service_group_item_title);
        }
    }
}
