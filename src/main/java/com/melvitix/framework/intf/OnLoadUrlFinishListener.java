/*
 * Receives either a page-load failure or a page-load completion.
 */
package com.melvitix.framework.intf;

/**
 * 当网页加载结束后的回调
 */
public interface OnLoadUrlFinishListener {

	void onLoadError();

	void onLoadFinish();
}
