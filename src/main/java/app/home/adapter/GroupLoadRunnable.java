/*
 * Fills one group row's inner RecyclerView with a four-column vertical grid and a new
 * MoreFuncAdapter for the group's functions. It then sets that adapter's listener to a
 * GroupFuncListener pointing back to the owner.
 */
package app.home.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.bean.ServiceFuncsByGroup;

/**
 * 分组加载服务功能列表的任务类
 */
public final class GroupLoadRunnable implements Runnable {
    
    // FuncGroupAdapter实例
    public final FuncGroupAdapter owner;
    
    // 视图持有者
    public final FuncGroupAdapter.FuncGroupViewHolder holder;
    
    // 服务功能组数据
    public final ServiceFuncsByGroup group;
    
    /**
     * 构造函数
     * 
     * @param owner FuncGroupAdapter实例
     * @param holder 视图持有者
     * @param group 服务功能组数据
     */
    public GroupLoadRunnable(FuncGroupAdapter owner, FuncGroupAdapter.FuncGroupViewHolder holder, ServiceFuncsByGroup group) {
        this.owner = owner;
        this.holder = holder;
        this.group = group;
    }
    
    @Override
    public void run() {
        LinearLayoutManager layoutManager = new GridLayoutManager(null,4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.recycler.setLayoutManager(layoutManager);

        /**
         * 设置子适配器
         */
        owner.funcAdapter = new MoreFuncAdapter(group.getServiceFuncs());
        // owner.funcAdapter is a single shared field, so each run replaces it, leaving it pointing
        // to the adapter of the last group loaded. The listener assigned next is the object
        // FuncAddClickListener casts.
        holder.recycler.setAdapter(owner.funcAdapter);

        /**
         * 设置点击事件
         */
        owner.funcAdapter.listener = new GroupFuncListener(owner);
    }
}
