package com.melvitix.jhsmk.listener;

/**
 * 时间到标志
 */
public interface OnTimeFinishListener {
    /**
     * 时间到回调
     */
    void onTimeFinish();
}
