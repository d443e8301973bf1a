/*
 * Reacts to the paid status of an unfinished recharge order. When the status is true, it shows a
 * dialog that asks the user to either continue writing the card or take a refund, and the choice
 * is handled by RechargeDialogListener. When it is false, it returns the fragment to the card
 * step.
 */
package app.nfc.recharge;

import app.dialog.CustomConfirmDialog;

import java.util.Objects;

public final class OrderStatusObserver implements androidx.lifecycle.Observer {
    public final NfcRechargeFragmentBase fragment;

    public OrderStatusObserver(final NfcRechargeFragmentBase fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final NfcRechargeFragmentBase fragment = this.fragment;
        int placeholder = NfcRechargeFragmentBase.placeholder;
        final Boolean b = (Boolean) o;
        Objects.requireNonNull(fragment);
        final StringBuilder sb = new StringBuilder();
        sb.append("查询订单状态111：");
        sb.append(b);
        if (b) {
            final CustomConfirmDialog confirmDialog = new CustomConfirmDialog("温馨提示", "您有一笔未完成的充值订单，请选择退款或者继续充值写卡？若继续充值，请将卡片贴在手机读卡区。", "充值写卡", "退款");
            // The dialog is kept on the fragment so that CardInfoObserver can dismiss it when a
            // new card read arrives.
            fragment.confirmDialog = confirmDialog;
            confirmDialog.showDialog();
            // The listener is set after showDialog, so it must be in place before the user can
            // press a button.
            confirmDialog.listener = new RechargeDialogListener(fragment, confirmDialog);
            return;
        }
        fragment.resetToCardStep();
    }
}
