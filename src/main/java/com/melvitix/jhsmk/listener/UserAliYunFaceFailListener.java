package com.melvitix.jhsmk.listener;

/**
 * 人脸识别失败
 */
public interface UserAliYunFaceFailListener {
    /**
     * 获取人脸失败
     *
     * @param message 提示
     */
    void onFaceCheckFail(String message);
}
