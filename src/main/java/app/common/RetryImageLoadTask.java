/*
 * Holds an ImageView, a URL and an attempt count. When run, it calls AppUtils.loadImageWithRetry
 * with the count raised by one, so each scheduled retry carries its own attempt number.
 */
package app.common;

import android.widget.ImageView;

import app.pool.AppUtils;

/**
 * 用于重试加载图片的Runnable任务。
 */
public final class RetryImageLoadTask implements Runnable {
    public final ImageView imageView;
    public final String url;
    public final int retryCount;

    public RetryImageLoadTask(ImageView imageView, String url, int retryCount) {
        this.imageView = imageView;
        this.url = url;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        // 调用 AppUtils 来执行实际的重试加载逻辑
        AppUtils.loadImageWithRetry(imageView, url, retryCount + 1);
    }
}
