/*
 * Schedules the loading dialog to show or to close 100 ms later on BaseActivity.HANDLER. The
 * static dialog field holds whatever ShowLoadingDialogTask last created until DismissDialogTask
 * clears it.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;

import com.melvitix.jhsmk.api.base.BaseActivity;

public class DialogUtil {

    public static Dialog dialog;

    public static void dismissDialogDelayed() {
        BaseActivity.HANDLER.postDelayed(DismissDialogTask.instance, 100);
    }
    public static void showDialogDelayed(Activity context ,boolean iscan) {
        ShowLoadingDialogTask showLoadingDialogTask = new ShowLoadingDialogTask(context, iscan);
        BaseActivity.HANDLER.postDelayed(showLoadingDialogTask, 100);
    }
}
