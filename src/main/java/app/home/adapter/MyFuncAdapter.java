/*
 * Binds a list of FenleRa entries into the same cell layout as MoreFuncAdapter, but shows a delete
 * marker instead of an add marker. Each cell gets a FuncRemoveClickListener built from this
 * adapter and its entry. The list comes from the constructor and must be non-null with non-null
 * entries, because its size and every entry are read without checks.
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

import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.FenleRa;

import java.util.List;

/**
 * 我的功能列表
 *
 */
public class MyFuncAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemDelListener listener;
    public List<FenleRa> funcs;

    public interface OnItemDelListener {

    }

    public MyFuncAdapter(List<FenleRa> funcs) {
        this.funcs = funcs;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return funcs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, @SuppressLint("RecyclerView") final int position) {
        MyFuncViewHolder holder = (MyFuncViewHolder) holder0;
        final FenleRa f = funcs.get(position);
        if (!AppUtils.isEmpty(f.getBadgeContent())) {
            holder.badge.setText(f.getBadgeContent());
        }
        holder.badge.setVisibility("1".equals(f.getIsBadgeShow()) ? View.VISIBLE : View.GONE);
        // isShowDel decides per entry whether the delete marker appears, so the marker can differ
        // from cell to cell.
        holder.delIcon.setVisibility(f.isShowDel() ? View.VISIBLE : View.GONE);
        holder.title.setText(f.getName());
        if (!AppUtils.isBlank(f.getIconUrl())) {
            AppUtils.loadImageWithRetry(holder.icon, f.getIconUrl(), 0);
        }

        // 点击事件
        holder.root.setOnClickListener(new FuncRemoveClickListener(this, f));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with AppContext.instance instead of the parent's context. That instance must be
        // set before the first cell is created, and its theme, not the parent's, styles the cell.
        View v = LayoutInflater.from(AppContext.instance).inflate(R.layout.item_more_my_func, parent, false);
        return new MyFuncViewHolder(v);
    }

    public static class MyFuncViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout root;
        public final TextView badge;
        public final ImageView icon;
        public final TextView title;
        public final ImageView delIcon;

        public MyFuncViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.frame_root);
            badge = itemView.findViewById(R.id.text_badge);
            icon = itemView.findViewById(R.id.home_grid_item_pic);
            title = itemView.findViewById(R.id.home_grid_item_text);
            // R.id.image_del must exist in item_more_my_func, or findViewById returns null and
            // binding throws at the visibility call.
            delIcon = itemView.findViewById(R.id.image_del);
        }
    }
}
