package com.melvitix.framework.intf;

public interface WebCacheStateListener {

	/**
	 *  网页缓存状态监听
	 *  @param state 状态
	 *  @param msg 信息
	 */
	void onCacheState(int state, String msg);

}
