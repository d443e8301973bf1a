/*
 * Last server call for a non-traffic card, run in the background after step "2" has written its
 * validity date. It sends the card number and the date without dashes, with modifyType "0". On
 * code 20000 the activity moves to its success screen; any other code ends the upgrade with "-1"
 * and shows the server's message.
 */
package app.nfc.cardupgrade;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.api.http.ResponseData;
import com.melvitix.jhsmk.business.nfc.carddiscountup.NFCCardDiscountUpgradeActivity;

import app.common.ToastMessages;

import org.androidannotations.api.BackgroundExecutor;

public class ModifyResidentValidDateTask extends BackgroundExecutor.Task {
    public final NFCCardDiscountUpgradeActivity activity;

    public ModifyResidentValidDateTask(NFCCardDiscountUpgradeActivity activity, String str, long delay, String str2) {
        super(str, delay, str2);
        this.activity = activity;
    }

    @Override // BackgroundExecutor.Task
    public void execute() {
        JSONObject json = new JSONObject();
        json.put("cardNo", this.activity.cardInfo.getCardNo());
        // Every dash is removed, so "a-b-c" becomes "abc". This is the same form
        // UpgradeStepObserver writes to the card.
        json.put("postValidDate", this.activity.cardInfo.getValidDateStr().replaceAll("-", ""));
        json.put("modifyType", "0");
        ResponseData postSync = APIClient.getInstance().postSync("/card/bustype/modifyBusValidDate", json, true);
        if (postSync.getCode().equals("20000")) {
            this.activity.navigateToSuccess();
            return;
        }
        this.activity.onUpgradeError("-1");
        ToastMessages.showLongWarning(postSync.getMessage());
    }
}
