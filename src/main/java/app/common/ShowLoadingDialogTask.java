/*
 * Creates and shows a new loading dialog in the given Activity and stores it in DialogUtil.dialog,
 * where DismissDialogTask later finds and closes it.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.melvitix.jhsmk.R;

import java.util.Objects;

/**
 * 显示加载对话框的Runnable任务。
 */
public final class ShowLoadingDialogTask implements Runnable {
    public final Activity activity;
    public final boolean cancelable;

    public ShowLoadingDialogTask(Activity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        Activity activity = this.activity;
        boolean cancelable = this.cancelable;
        DialogUtil.dialog = null;
        DialogUtil.dialog = new Dialog(activity);

        DialogUtil.dialog.setContentView(R.layout.dialog_fragment_1);
        Window window = DialogUtil.dialog.getWindow();
        // -2 is WRAP_CONTENT for both width and height. requireNonNull throws if the dialog has no
        // window.
        Objects.requireNonNull(window).setLayout(-2, -2);
        window.getAttributes().dimAmount = 0.4F;
        // A transparent background shows only the layout's own content, while dimAmount 0.4
        // darkens the screen behind it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.DialogTipStyle);
        // cancelable decides whether the back key can close the dialog.
        DialogUtil.dialog.setCancelable(cancelable);
        DialogUtil.dialog.show();
    }
}
