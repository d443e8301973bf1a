/*
 * Callback that receives a single Intent through onIntent.
 */
package com.melvitix.framework.callback;

import android.content.Intent;

public interface CallBackIntent {
    /**
     * 回调方法
     *
     * @param intent
     */
    public void onIntent(Intent intent);
}
