/*
 * Handles a tap on an entry in the more-functions grid. In manage mode it adds the entry to the
 * selection while fewer than nine are chosen. Outside manage mode it opens the entry.
 */
package app.home.adapter;

import android.view.View;

import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.business.morefunc.MoreFunctionActivity;

import app.common.ToastMessages;
import app.pool.AppUtils;
import app.fenlera.more.MoreFunctionCallback;

/**
 * 功能添加点击监听器
 * 用于处理添加按钮点击事件
 */
public final class FuncAddClickListener implements View.OnClickListener {
    
    // MoreFuncAdapter的外部引用
    public final MoreFuncAdapter owner;
    
    // 服务功能数据
    public final FenleRa func;
    
    /**
     * 构造函数
     * 
     * @param owner MoreFuncAdapter实例
     * @param func 服务功能数据
     */
    public FuncAddClickListener(MoreFuncAdapter owner, FenleRa func) {
        this.owner = owner;
        this.func = func;
    }
    
    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            // Reaches the activity through two casts, first to GroupFuncListener and then to
            // MoreFunctionCallback. Each listener must be of that type or the cast throws
            // ClassCastException.
            FuncGroupAdapter groupAdapter = ((GroupFuncListener) owner.listener).owner;
            if (groupAdapter.listener != null) {
                MoreFunctionActivity activity = ((MoreFunctionCallback) groupAdapter.listener).activity;
                // Example: with eight selected, an entry whose isShowAdd is true is passed to
                // updateFuncSelection with false, making nine. At nine the warning appears
                // instead. In manage mode, entries whose isShowAdd is false are ignored.
                if (activity.manageMode) {
                    /**
                     * 管理模式
                     */
                    if (func.isShowAdd()) {
                        /**
                         * 我的应用中不包含
                         */
                        if (activity.selectedList.size() < 9) {
                            /**
                             * 我的应用功能少于9 加入
                             */
                            activity.updateFuncSelection(func, false);
                        } else {
                            /**
                             * 我的应用功能超过9个不能加入
                             */
                            ToastMessages.showLongWarning("我的应用不能超过9个");
                        }
                    }
                } else {
                    AppUtils.openFenleRa(func);
                }
            }
        }
    }
}
