/*
 * Callback that is handed a Dialog object through onDialog.
 */
package com.melvitix.core.listener;

import android.app.Dialog;

public interface DialogCallback {

    void onDialog(Dialog dialog);
}
