package com.melvitix.framework.intf;

import android.view.View;

import com.melvitix.framework.pullrefresh.PullToRefreshBase;

public interface OnRefreshListener<V extends View> {

	/**
	 * pull down to refresh.
	 * 
	 * @param refreshView
	 */
	public void onPullDownRefresh(PullToRefreshBase<V> refreshView);

	/**
	 * pull up to refresh.
	 * 
	 * @param refreshView
	 */
	public void onPullUpRefresh(PullToRefreshBase<V> refreshView);

}
