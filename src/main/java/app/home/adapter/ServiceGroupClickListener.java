/*
 * Starts FenleRaOldMoreActivity_ with the tapped FenleRaGroup serialized in a Bundle, but only
 * when the owning adapter has a listener.
 */
package app.home.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melvitix.jhsmk.bean.FenleRaGroup;
import com.melvitix.jhsmk.business.morefunc.FenleRaOldMoreActivity_;

import app.pool.AppUtils;

/**
 * 服务功能组点击监听器
 * 用于处理服务组项点击事件
 */
public final class ServiceGroupClickListener implements View.OnClickListener {
    
    // OldHomeServiceGroupAdapter的外部引用
    public final OldHomeServiceGroupAdapter owner;
    
    // 位置索引
    public final int position;
    
    // 服务功能组数据
    public final FenleRaGroup group;
    
    /**
     * 构造函数
     * 
     * @param owner OldHomeServiceGroupAdapter实例
     * @param position 项位置
     * @param group 服务功能组数据
     */
    public ServiceGroupClickListener(OldHomeServiceGroupAdapter owner, int position, FenleRaGroup group) {
        this.owner = owner;
        this.position = position;
        this.group = group;
    }
    
    @Override
    public void onClick(View v) {
        // The listener is only checked, never called. Without one, a tap does nothing.
        if (owner.listener != null) {
            Bundle bundle = new Bundle();
            // Uses the key cityServiceMoreFuncOld rather than the cityServiceMoreFunc key used by
            // MoreFunctionClickListener. The receiving screen must read the matching key.
            bundle.putSerializable("cityServiceMoreFuncOld", group);
            // CLEAR_TOP closes any activities above an existing copy of the target in the task
            // instead of adding another copy.
            AppUtils.startActivityWithFlags(FenleRaOldMoreActivity_.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }
}
