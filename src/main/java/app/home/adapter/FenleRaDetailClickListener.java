package app.home.adapter;

import android.view.View;

import com.melvitix.jhsmk.bean.FenleRa;

import app.pool.AppUtils;

/**
 * 服务功能详情点击监听器
 * 用于处理服务功能项点击事件
 */
public final class FenleRaDetailClickListener implements View.OnClickListener {
    
    // HomeFenleRaAdapter的外部引用
    public final HomeFenleRaAdapter owner;
    
    // 位置索引
    public final int position;
    
    // 服务功能数据
    public final FenleRa func;
    
    /**
     * 构造函数
     * 
     * @param owner HomeFenleRaAdapter实例
     * @param position 项位置
     * @param func 服务功能数据
     */
    public FenleRaDetailClickListener(HomeFenleRaAdapter owner, int position, FenleRa func) {
        this.owner = owner;
        this.position = position;
        this.func = func;
    }
    
    @Override
    public void onClick(View v) {
        // The function opens only while HomeFenleRaAdapter has a listener set. That listener is
        // not called here.
        if (owner.listener != null) {
            AppUtils.openFenleRa(func);
        }
    }
}
