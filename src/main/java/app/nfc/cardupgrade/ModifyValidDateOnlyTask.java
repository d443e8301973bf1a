/*
 * Last step of the traffic-card chain, run after the step "3" date write succeeds. It reports the
 * date without dashes to the server with modifyType "1". On code 20000 it moves to the success
 * screen; any other code ends the upgrade with "-1" and shows the server's message.
 */
package app.nfc.cardupgrade;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.api.http.ResponseData;
import com.melvitix.jhsmk.business.nfc.carddiscountup.NFCCardDiscountUpgradeActivity;

import app.common.ToastMessages;

import org.androidannotations.api.BackgroundExecutor;

public class ModifyValidDateOnlyTask extends BackgroundExecutor.Task {
    public final NFCCardDiscountUpgradeActivity activity;

    public ModifyValidDateOnlyTask(NFCCardDiscountUpgradeActivity activity, String str, long delay, String str2) {
        super(str, delay, str2);
        this.activity = activity;
    }

    @Override // BackgroundExecutor.Task
    public void execute() {
        JSONObject json = new JSONObject();
        json.put("cardNo", this.activity.cardInfo.getCardNo());
        json.put("postValidDate", this.activity.cardInfo.getValidDateStr().replaceAll("-", ""));
        // The "1" sets this call apart from ModifyValidDateTask and ModifyResidentValidDateTask,
        // which post the same fields to the same endpoint with "0".
        json.put("modifyType", "1");
        ResponseData postSync = APIClient.getInstance().postSync("/card/bustype/modifyBusValidDate", json, true);
        if (postSync.getCode().equals("20000")) {
            this.activity.navigateToSuccess();
            return;
        }
        this.activity.onUpgradeError("-1");
        ToastMessages.showLongWarning(postSync.getMessage());
    }
}
