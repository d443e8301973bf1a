/*
 * Sets up one service group's inner RecyclerView as a three-column vertical grid, backed by a new
 * FenleRaAdapter for that group's functions.
 */
package app.home.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.bean.ServiceFuncsByGroup;

/**
 * 服务组加载任务类
 * 用于加载服务功能组的子项数据
 */
public final class ServiceGroupLoadRunnable implements Runnable {
    
    // ServiceGroupAdapter实例
    public final ServiceGroupAdapter adapter;
    
    // 视图持有者
    public final ServiceGroupAdapter.ServiceGroupViewHolder holder;
    
    // 服务功能组数据
    public final ServiceFuncsByGroup group;
    
    /**
     * 构造函数
     * 
     * @param adapter ServiceGroupAdapter实例
     * @param holder 视图持有者
     * @param group 服务功能组数据
     */
    public ServiceGroupLoadRunnable(ServiceGroupAdapter adapter, ServiceGroupAdapter.ServiceGroupViewHolder holder, ServiceFuncsByGroup group) {
        this.adapter = adapter;
        this.holder = holder;
        this.group = group;
    }
    
    @Override
    public void run() {
        // Three columns: a group of seven functions fills rows of 3, 3 and 1.
        LinearLayoutManager layoutManager = new GridLayoutManager(adapter.context, 3);
        ///设置为纵向
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // A new layout manager is created and attached on every run, before the adapter is set.
        holder.recyclerView.setLayoutManager(layoutManager);

        ///设置子item列表布局
        adapter.adapter = new FenleRaAdapter(group.getServiceFuncs(), adapter.context);
        // The new adapter is also stored in the parent adapter's shared field, replacing the one
        // from any earlier run.
        holder.recyclerView.setAdapter(adapter.adapter);
    }
}
