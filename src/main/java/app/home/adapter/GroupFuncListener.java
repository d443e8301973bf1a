/*
 * Holds only the FuncGroupAdapter that GroupLoadRunnable attaches it for, so click listeners can
 * reach that adapter.
 */
package app.home.adapter;

/**
 * 分组功能监听器
 * 用于处理分组功能项点击事件
 */
public final class GroupFuncListener implements MoreFuncAdapter.OnItemClickListener {
    
    // FuncGroupAdapter的外部引用
    public final FuncGroupAdapter owner;
    
    /**
     * 构造函数
     * 
     * @param owner FuncGroupAdapter实例
     */
    public GroupFuncListener(FuncGroupAdapter owner) {
        this.owner = owner;
    }
}
