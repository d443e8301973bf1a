/*
 * Binds a list of FenleRa entries into grid cells that show an icon, a title and an optional
 * badge. Each bound cell gets a FenleRaDetailClickListener built from this adapter, the position
 * and the entry. For a non-null entry, each bind sets the badge text, badge visibility, title,
 * icon and click listener, so a recycled cell does not keep an earlier entry's content. funcs must
 * be assigned before the adapter is attached, because getItemCount reads its size.
 */
package app.home.adapter;

import app.pool.AppUtils;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.FenleRa;

import java.util.List;

public class HomeFenleRaAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemClickListener listener;
    public List<FenleRa> funcs;

    public interface OnItemClickListener {

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default 0 for every position, so one layout serves all cells and the cast in
        // onBindViewHolder holds.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return funcs.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, @SuppressLint("RecyclerView") final int position) {
        FuncViewHolder holder = (FuncViewHolder) holder0;
        final FenleRa func = funcs.get(position);
        // Null entries are counted; only their click listener is cleared.
        if (func != null) {
            // When this check fails, the badge text is cleared; its visibility is set below.
            if (!AppUtils.isEmpty(func.getBadgeContent())) {
                holder.badge.setText(func.getBadgeContent());
            } else {
                holder.badge.setText("");
            }
            // Only the exact string "1" shows the badge; null, "0" or "true" hide it, and the
            // literal receiver keeps a null flag from throwing.
            holder.badge.setVisibility("1".equals(func.getIsBadgeShow()) ? View.VISIBLE : View.GONE);
            holder.title.setText(func.getName());
            //加载图片
            if (!AppUtils.isBlank(func.getIconUrl())) {
                AppUtils.loadImageWithRetry(holder.icon, func.getIconUrl(), 0);
            } else {
                // Clearing the drawable stops a recycled cell from showing the previous entry's
                // icon.
                holder.icon.setImageDrawable(null);
            }
            // 点击事件
            holder.container.setOnClickListener(new FenleRaDetailClickListener(this, position, func));
        } else {
            holder.container.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_func_grid_item, parent, false);
        return new FuncViewHolder(view);
    }

    public static class FuncViewHolder extends RecyclerView.ViewHolder {

        public final FrameLayout container;
        public final ImageView icon;
        public final TextView title;
        public final TextView badge;

        public FuncViewHolder(View itemView) {
            super(itemView);
            container=(FrameLayout)itemView.findViewById(R.id.ll_frequent_item_container);
            icon = itemView.findViewById(R.id.home_grid_item_pic);
            title = itemView.findViewById(R.id.home_grid_item_text);
            badge = itemView.findViewById(R.id.text_badge);
        }
    }
}
