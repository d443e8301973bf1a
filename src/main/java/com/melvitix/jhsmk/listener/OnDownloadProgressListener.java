package com.melvitix.jhsmk.listener;

/**
 * 下载整体进度条
 */
public interface OnDownloadProgressListener {
    /**
     * 回调进度
     * @param progress 进度
     */
    void getProgress(int progress);

    /**
     * 下载完成回调
     */
    void success();
}
