package com.melvitix.jhsmk.listener;

/**
 * 人脸识别
 */
public interface UserAliYunFaceListener {
    /**
     * 人脸识别成功
     */
    void onFaceCheckSuccess();
}
