/*
 * Second server call of the traffic-card chain, run after step "2" has written the validity date.
 * It posts the date without dashes with modifyType "0". On code 20000 it does not finish but asks
 * the activity for a MAC for one more write. Other codes end the upgrade with "-1" and show the
 * server's message.
 */
package app.nfc.cardupgrade;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.api.http.ResponseData;
import com.melvitix.jhsmk.business.nfc.carddiscountup.NFCCardDiscountUpgradeActivity;

import app.common.ToastMessages;
import app.common.nfc.CardProtocol;

import org.androidannotations.api.BackgroundExecutor;

public class ModifyValidDateTask extends BackgroundExecutor.Task {
    public final NFCCardDiscountUpgradeActivity activity;

    public ModifyValidDateTask(NFCCardDiscountUpgradeActivity activity, String str, long delay, String str2) {
        super(str, delay, str2);
        this.activity = activity;
    }

    @Override // BackgroundExecutor.Task
    public void execute() {
        JSONObject json = new JSONObject();
        json.put("cardNo", this.activity.cardInfo.getCardNo());
        json.put("postValidDate", this.activity.cardInfo.getValidDateStr().replaceAll("-", ""));
        json.put("modifyType", "0");
        ResponseData postSync = APIClient.getInstance().postSync("/card/bustype/modifyBusValidDate", json, true);
        if (postSync.getCode().equals("20000")) {
            NFCCardDiscountUpgradeActivity activity = this.activity;
            // Step "3" and the "04D6851F08" prefix match what UpgradeStepObserver's traffic-card
            // step "3" writes. That step leads to ModifyValidDateOnlyTask, which ends the chain.
            this.activity.sendSwapMacRequest("3", "010124", ((CardProtocol) activity.cardReader).getChallenge(activity.isoDep), new StringBuilder("04D6851F08").append(this.activity.cardInfo.getValidDateStr().replaceAll("-", "")).toString());
            return;
        }
        this.activity.onUpgradeError("-1");
        ToastMessages.showLongWarning(postSync.getMessage());
    }
}
