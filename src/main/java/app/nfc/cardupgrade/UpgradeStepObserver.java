/*
 * Drives the card writes of the upgrade. For each string value received, it reads the current
 * "step" from activity.requestParams and sends one write command with that string appended. If the
 * write succeeds, it starts the background task that reports the change to the server. Traffic
 * cards pass through steps "1", "2" and "3", and other cards through "1" and "2". A failed write
 * ends the upgrade with "-1" and shows a warning toast.
 */
package app.nfc.cardupgrade;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.business.nfc.carddiscountup.NFCCardDiscountUpgradeActivity;

import app.common.ToastMessages;

import org.androidannotations.api.BackgroundExecutor;

public final class UpgradeStepObserver implements Observer {
    public final NFCCardDiscountUpgradeActivity activity;

    @Override
    public final void onChanged(Object obj) {
        NFCCardDiscountUpgradeActivity activity = this.activity;
        // The received string is appended after the data of every command, so it always forms the
        // end of each write.
        String cmd = (String) obj;
        if (activity.isTrafficCard) {
            String string = activity.requestParams.getString("step");
            switch (string) {
                case "1": {
                    StringBuilder builder = new StringBuilder("04D6851C05");
                    String permitBusType = activity.cardInfo.getPermitBusType();
                    String busTypeHex = "";
                    try {
                        // The bus type is decimal text sent as at least two hex digits, e.g.
                        // "112" gives "70" and "10" gives "0a". If it does not parse, nothing goes
                        // between the prefix and the value.
                        busTypeHex = String.format("%02x", Integer.parseInt(permitBusType));
                    } catch (Exception ignored) {
                    }
                    // A null reply from transceive counts as a failed write. Only a non-null reply
                    // starts ModifyBusTypeTask, which calls sendSwapMacRequest with step "2".
                    if (activity.transceive(activity.isoDep, builder.append(busTypeHex).append(cmd).toString()) != null) {
                        BackgroundExecutor.execute(new ModifyBusTypeTask(activity, "", 0L, ""));
                        return;
                    }
                    activity.onUpgradeError("-1");
                    ToastMessages.showWarningToast("修改交通卡公交类型失败，请重新贴卡修改");
                    return;
                }
                case "2": {
                    // Writes the validity date without dashes. On success, ModifyValidDateTask
                    // reports it and calls sendSwapMacRequest with step "3".
                    if (activity.transceive(activity.isoDep, new StringBuilder("04D6951808").append(activity.cardInfo.getValidDateStr().replaceAll("-", "")).append(cmd).toString()) != null) {
                        BackgroundExecutor.execute(new ModifyValidDateTask(activity, "", 0L, ""));
                        return;
                    }
                    activity.onUpgradeError("-1");
                    ToastMessages.showWarningToast("修改交通卡卡应用有效期失败，请重新贴卡修改");
                    return;
                }
                case "3": {
                    // Writes the same date without dashes under another prefix. On success,
                    // ModifyValidDateOnlyTask reports it and ends the chain.
                    if (activity.transceive(activity.isoDep, new StringBuilder("04D6851F08").append(activity.cardInfo.getValidDateStr().replaceAll("-", "")).append(cmd).toString()) != null) {
                        BackgroundExecutor.execute(new ModifyValidDateOnlyTask(activity, "", 0L, ""));
                        return;
                    } else {
                        ToastMessages.showWarningToast("修改交通卡年检日期失败，请重新贴卡修改");
                    }
                    activity.onUpgradeError("-1");
                    return;
                }
                // Any other step value sends nothing and changes no state.
                default:
                    return;
            }
        } else {
            String string2 = activity.requestParams.getString("step");
            if (string2.equals("1")) {
                // Unlike the traffic-card branch, the permitted bus type is appended as it is,
                // with no hex conversion. On success, ModifyBusTypeWithNfcTask continues with step
                // "2".
                if (activity.transceive(activity.isoDep, new StringBuilder("04D6851005").append(activity.cardInfo.getPermitBusType()).append(cmd).toString()) != null) {
                    BackgroundExecutor.execute(new ModifyBusTypeWithNfcTask(activity, "", 0L, ""));
                    return;
                } else {
                    ToastMessages.showWarningToast("修改住建卡公交类型失败，请重新贴卡修改");
                    activity.onUpgradeError("-1");
                    return;
                }
            }
            // Only steps "1" and "2" are handled for these cards; any other value sends nothing.
            if (string2.equals("2")) {
                if (activity.transceive(activity.isoDep, new StringBuilder("04D6951808").append(activity.cardInfo.getValidDateStr().replaceAll("-", "")).append(cmd).toString()) != null) {
                    BackgroundExecutor.execute(new ModifyResidentValidDateTask(activity, "", 0L, ""));
                    return;
                } else {
                    ToastMessages.showWarningToast("修改住建卡卡应用有效期失败，请重新贴卡修改");
                }
                activity.onUpgradeError("-1");
            }
        }
    }

    public UpgradeStepObserver(NFCCardDiscountUpgradeActivity activity) {
        this.activity = activity;
    }
}
