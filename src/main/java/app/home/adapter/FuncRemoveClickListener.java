package app.home.adapter;

import android.view.View;

import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.business.morefunc.MoreFunctionActivity;

import app.common.ToastMessages;
import app.pool.AppUtils;
import app.fenlera.more.FenleRaItemHolder;

/**
 * 功能移除点击监听器
 * 用于处理移除按钮点击事件
 */
public final class FuncRemoveClickListener implements View.OnClickListener {
    
    // MyFuncAdapter的外部引用
    public final MyFuncAdapter owner;
    
    // 服务功能数据
    public final FenleRa func;
    
    /**
     * 构造函数
     * 
     * @param owner MyFuncAdapter实例
     * @param func 服务功能数据
     */
    public FuncRemoveClickListener(MyFuncAdapter owner, FenleRa func) {
        this.owner = owner;
        this.func = func;
    }
    
    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            // The adapter's listener must be a FenleRaItemHolder, or this cast throws
            // ClassCastException.
            MoreFunctionActivity activity = ((FenleRaItemHolder) owner.listener).activity;
            // Removal needs more than one selected function. 2 can drop to 1, but the last one
            // stays and a warning is shown.
            if (activity.manageMode) {
                /// 管理模式
                if (activity.selectedList.size() > 1) {
                    /// 我的应用功能大于1个 删除
                    activity.updateFuncSelection(func, true);
                } else {
                    /// 我的应用功能只剩一个不能删除
                    ToastMessages.showLongWarning("我的应用至少保留一个");
                }
            } else {
                /// 跳转功能
                AppUtils.openFenleRa(func);
            }
        }
    }
}
