/*
 * Binds a list of FenleRa entries into grid cells showing an icon, a name and an optional badge,
 * and opens the entry on click through FuncOpenClickListener. ServiceGroupLoadRunnable creates one
 * per group inside a three-column grid. Holders are reused, so each bind of a non-null entry sets
 * the badge text, the badge visibility and the icon in both branches. That way no value from an
 * earlier row remains.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.FenleRa;

import app.pool.AppUtils;

import java.util.List;

/**
 * 服务功能适配器类
 * 用于展示和管理服务功能列表项
 */
public class FenleRaAdapter extends RecyclerView.Adapter {

    /// 服务功能数据
    public List<FenleRa> funcs;

    /**
     * 构造器，关联数据集合
     *
     * @param funcs   服务功能数据集合
     * @param context 上下文环境
     */
    public FenleRaAdapter(List<FenleRa> funcs, Context context) {
        this.funcs = funcs;
    }

    /**
     * 获取项数量
     *
     * @return 项数量
     */
    @Override
    public int getItemCount() {
        // Reads the list size directly, so funcs must not be null.
        return funcs.size();
    }

    /**
     * 获取项视图类型
     *
     * @param position 位置
     * @return 视图类型
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 绑定视图持有者与数据
     *
     * @param holder   视图持有者
     * @param position 数据位置
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FenleRaViewHolder fenleRaViewHolder = (FenleRaViewHolder) holder;
        // Position is the adapter index passed by RecyclerView, from 0 to size minus 1.
        FenleRa fenleRa = funcs.get(position);
        // For a null entry no view is changed, yet the click listener below is still set, carrying
        // null.
        if (fenleRa != null) {

            // Text is written on every bind, and cleared when empty. The visibility below decides
            // whether it shows.
            if (AppUtils.isNotEmpty(fenleRa.getBadgeContent())) {
                fenleRaViewHolder.badgeText.setText(fenleRa.getBadgeContent());
            } else {
                fenleRaViewHolder.badgeText.setText("");
            }

            // 根据是否显示标志控制角标的可见性
            boolean shouldShowBadge = "1".equals(fenleRa.getIsBadgeShow());
            // Only the exact string "1" shows the badge. Null or any other value hides it, and
            // GONE also frees its space.
            fenleRaViewHolder.badgeText.setVisibility(shouldShowBadge ? View.VISIBLE : View.GONE);

            // The icon below loads only for a non-empty URL. Without one, the icon view is
            // cleared.
            fenleRaViewHolder.nameText.setText(fenleRa.getName());
            /// 加载图标
            if (AppUtils.isNotEmpty(fenleRa.getIconUrl()))
                AppUtils.loadImageWithRetry(fenleRaViewHolder.iconView, fenleRa.getIconUrl(),0);
            else
                fenleRaViewHolder.iconView.setImageDrawable(null);
        }

        /// 点击打开该功能
        fenleRaViewHolder.rootLayout.setOnClickListener(new FuncOpenClickListener(fenleRa));
    }

    /**
     * Inflates a fresh cell. Its views are looked up once in the holder rather than on every bind.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_old_service_more_item, parent, false);
        return new FenleRaViewHolder(rootView);
    }

    public static class FenleRaViewHolder extends RecyclerView.ViewHolder {
        /// 图标
        public final ImageView iconView;
        public final TextView nameText;
        public final LinearLayout rootLayout;

        /// 角标控件
        public final TextView badgeText;

        public FenleRaViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.home_grid_item_pic);
            nameText = itemView.findViewById(R.id.home_grid_item_text);
            // All four ids must exist in the inflated layout. Otherwise the matching field stays
            // null and binding throws.
            rootLayout = itemView.findViewById(R.id.linear_root);

            // 初始化角标控件
            badgeText = itemView.findViewById(R.id.text_badge);

        }
    }
}
