/*
 * Task posted to BaseActivity.HANDLER by BankCardCheckCallback; it shows that callback's failure
 * message in a TipDialog.
 */
package app.auth;

import app.dialog.TipDialog;

public final class BankCardErrorTask implements Runnable {
    public final String message;

    public BankCardErrorTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        String message = this.message;
        // ────────────────────────────────────────────────────────────────────────────
        // 1) 展示银行卡校验失败的提示弹窗
        // ────────────────────────────────────────────────────────────────────────────
        new TipDialog(message).showTip();
    }
}
