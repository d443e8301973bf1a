package com.melvitix.jhsmk.listener;

/**
 * 登录页更新用户信息标志
 */
public interface UserInfoRefreshListener {
    /**
     * 刷新用户信息
     */
    void getUserInfoRefresh();
}
