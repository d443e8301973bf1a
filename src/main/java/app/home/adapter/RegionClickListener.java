/*
 * Saves a tapped region as the default city and refreshes the region list with the selection the
 * activity returns.
 */
package app.home.adapter;

import android.view.View;

import com.melvitix.jhsmk.bean.Region;
import com.melvitix.jhsmk.business.main.RegionActivity;

import app.common.SpUtils;
import app.main.home.RegionActivityCallback;

import java.util.List;

/**
 * 区域点击监听器
 * 用于处理区域项点击事件
 */
public final class RegionClickListener implements View.OnClickListener {
    
    // RegionAdapter的外部引用
    public final RegionAdapter adapter;
    
    // 位置索引
    public final int position;
    
    // 区域数据
    public final Region region;
    
    /**
     * 构造函数
     * 
     * @param adapter RegionAdapter实例
     * @param position 项位置
     * @param region 区域数据
     */
    public RegionClickListener(RegionAdapter adapter, int position, Region region) {
        this.adapter = adapter;
        this.position = position;
        this.region = region;
    }
    
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The adapter's listener must be a RegionActivityCallback. Its activity supplies both
            // the new list and the adapter to refresh.
            RegionActivity activity = ((RegionActivityCallback) adapter.listener).activity;
            // 保存选择的默认城市
            SpUtils.getDefault().putString("defaultCityCode", region.getCode());
            SpUtils.getDefault().putString("defaultCityName", region.getName());
            // Both values are written before the list is rebuilt, so the stored default matches
            // the selection.
            List<Region> regions = activity.updateSelection(region.getCode());
            RegionAdapter regionAdapter = activity.adapter;
            // The contents are replaced in place only when the result is non-empty. An empty
            // result keeps the old rows, but notifyDataSetChanged runs in both cases.
            if (regionAdapter.regions != null && regions.size() > 0) {
                regionAdapter.regions.clear();
                regionAdapter.regions.addAll(regions);
            }
            regionAdapter.notifyDataSetChanged();
        }
    }
}
