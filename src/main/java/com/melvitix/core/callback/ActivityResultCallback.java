package com.melvitix.core.callback;

import android.content.Intent;

/**
 * Result of a page started with startPageForResult / startIntentForResult.
 */
public interface ActivityResultCallback {

    void onActivityResult(Intent data);
}
