/*
 * Task posted to BaseActivity.HANDLER that shows the bank verification description in a TipDialog,
 * with a fixed default text used whenever AppUtils.isEmpty reports the description as empty.
 */
package app.auth;

import app.dialog.TipDialog;
import app.pool.AppUtils;

public final class BankVerifyMessageTask implements Runnable {
    public final String message;

    public BankVerifyMessageTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        String message = this.message;
        // ────────────────────────────────────────────────────────────────────────────
        // 1) 校验失败时补齐提示文案，避免空字符串导致弹窗无内容
        // 2) 展示提示弹窗，内容为服务端下发的描述信息
        // ────────────────────────────────────────────────────────────────────────────
        if (AppUtils.isEmpty(message)) {
            message = "验证不通过";
        }
        new TipDialog(message).showTip();
    }
}
