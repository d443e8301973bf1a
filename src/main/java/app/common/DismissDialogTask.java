/*
 * Closes the dialog held in DialogUtil.dialog, if any, and then clears the field. One shared
 * instance serves every posted dismissal.
 */
package app.common;

/**
 * 关闭现有对话框的Runnable任务。
 */
public final class DismissDialogTask implements Runnable {
    public static final DismissDialogTask instance = new DismissDialogTask();

    @Override
    public void run() {
        if (DialogUtil.dialog != null) {
            DialogUtil.dialog.dismiss();
        }
        DialogUtil.dialog = null;
    }
}
