/*
 * Callback that receives a single Bitmap through onBitmap.
 */
package com.melvitix.framework.callback;

import android.graphics.Bitmap;

public interface CallBackBitmap {
    public void onBitmap(Bitmap bitmap);
}
