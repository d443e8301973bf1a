/*
 * Shows regions as rows with an image, a name and a selected mark, and sends taps to
 * RegionClickListener, which saves the choice and reloads this list. Whether a row looks selected
 * comes only from the region's isShow flag. The adapter keeps no selection of its own.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.Region;

import app.pool.AppUtils;

import java.util.List;

/**
 * 区域选择适配器类，继承自RecyclerView.Adapter
 * 负责显示区域列表及处理选择操作
 */
public class RegionAdapter extends RecyclerView.Adapter {
    /**
     * RegionClickListener casts this to RegionActivityCallback to reach the activity.
     */
    public RegionSelectListener listener;
    ///数据集合
    public List<Region> regions;
    /**
     * Used to look up the region drawable by name at bind time.
     */
    public Context context;

    /**
     * 构造器，关联区域数据
     *
     * @param regions 区域数据集合
     * @param context 上下文环境
     */
    public RegionAdapter(List<Region> regions, Context context) {
        this.regions = regions;
        this.context = context;
    }

    /**
     * 获取适配器项数量
     *
     * @return 项数量
     */
    @Override
    public int getItemCount() {
        // regions must not be null, as its size is read directly.
        return regions.size();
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
        RegionViewHolder regionViewHolder = (RegionViewHolder) holder;
        Region region = regions.get(position);
        // A null region leaves the row untouched but still gets a click listener holding null.
        if (region != null) {
            regionViewHolder.nameText.setText(region.getName());

            // 根据region code找到对应的Drawable
            int resId = context.getResources().getIdentifier("region" + region.getCode(), "drawable", context.getPackageName());
            // The drawable is found by name: code 01 looks up region01 among this package's
            // drawables. getIdentifier returns 0 when no such drawable exists.
            regionViewHolder.regionImage.setImageResource(resId);


            // Both the mark and the background below are set in either case, so a reused row never
            // keeps an earlier row's selection look.
            regionViewHolder.selectedImage.setVisibility(region.isShow() ? View.VISIBLE : View.GONE);

            // Selected rows get a tinted rounded background and other rows a white one, built by
            // the same helper with the same second argument.
            if (region.isShow()) {
                // 设置选中状态的背景
                Drawable selectedBackground = AppUtils.createRoundDrawable(R.color.color_702FB6A2, 40);
                regionViewHolder.rootLayout.setBackground(selectedBackground);
            } else {
                // 设置未选中状态的背景
                Drawable selectedBackground = AppUtils.createRoundDrawable(R.color.white, 40);
                regionViewHolder.rootLayout.setBackground(selectedBackground);
            }
        }

        /// 设置区域点击监听器
        regionViewHolder.rootLayout.setOnClickListener(new RegionClickListener(this, position, region));
    }

    /**
     * 创建视图持有者
     *
     * @param parent   父视图组
     * @param viewType 视图类型
     * @return 新创建的视图持有者
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_region_select_item, parent, false);
        return new RegionViewHolder(rootView);
    }

    /**
     * 区域选择监听接口
     */
    public interface RegionSelectListener {
    }

    /**
     * 区域视图持有者，用于缓存列表项视图组件
     */
    public static class RegionViewHolder extends RecyclerView.ViewHolder {
        public ImageView regionImage;
        public ImageView selectedImage;
        public LinearLayout rootLayout;
        public TextView nameText;

        /**
         * The four ids must be present in view_region_select_item. Otherwise the field is null and
         * binding throws.
         */
        public RegionViewHolder(View itemView) {
            super(itemView);
            regionImage = itemView.findViewById(R.id.image_region);
            selectedImage = itemView.findViewById(R.id.image_selected);
            rootLayout = itemView.findViewById(R.id.linear_root);
            nameText = itemView.findViewById(R.id.text_region);
        }
    }


}
