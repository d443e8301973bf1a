package app.home.adapter;

import android.view.View;

import com.melvitix.jhsmk.bean.FenleRa;

import app.pool.AppUtils;

/**
 * 功能打开点击监听器
 * 用于处理功能开启点击事件
 */
public final class FuncOpenClickListener implements View.OnClickListener {
    
    // 服务功能数据
    public final FenleRa func;
    
    /**
     * 构造函数
     * 
     * @param func 服务功能数据
     */
    public FuncOpenClickListener(FenleRa func) {
        // func is null when the bound entry was null. It is passed to openFenleRa unchanged.
        this.func = func;
    }
    
    @Override
    public void onClick(View v) {
        /**
         * 跳转功能
         */
        AppUtils.openFenleRa(func);
    }
}
