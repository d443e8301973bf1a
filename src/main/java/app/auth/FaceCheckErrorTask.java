/*
 * Task posted to BaseActivity.HANDLER by FaceCheckCallback; it shows that callback's failure
 * message in a TipDialog.
 */
package app.auth;

import app.dialog.TipDialog;

public final class FaceCheckErrorTask implements Runnable {
    public final String message;

    public FaceCheckErrorTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        String message = this.message;
        // ────────────────────────────────────────────────────────────────────────────
        // 1) 展示人脸校验失败的提示弹窗
        // ────────────────────────────────────────────────────────────────────────────
        new TipDialog(message).showTip();
    }
}
