package com.melvitix.jhsmk.listener;

/**
 * 获取用户信息标志
 */
public interface GetUserInfoListener {
    /**
     * 获取用户信息成功
     */
    void getUserInfoSuccess();
}
