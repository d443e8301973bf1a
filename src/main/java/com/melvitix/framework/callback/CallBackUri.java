/*
 * Callback that receives a single Uri through onUri.
 */
package com.melvitix.framework.callback;

import android.net.Uri;

public interface CallBackUri {
    public void onUri(Uri uri);
}
